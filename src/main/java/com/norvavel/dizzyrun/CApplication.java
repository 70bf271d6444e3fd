/*
 * Application subclass whose startup enables StrictMode defaults, loads the native library
 * "megjb", and initializes the Utils pay SDK with a listener that only logs results before calling
 * super.onCreate.
 */
package com.norvavel.dizzyrun;

import android.app.Application;
import android.os.StrictMode;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class CApplication extends Application {

	@Override
	public void onCreate() {
		StrictMode.enableDefaults();
		System.loadLibrary("megjb");
		
		Utils.getInstances().initSDK(CApplication.this, new Utils.UnipayPayResultListener() {
	        @Override
	        public void PayResult(String arg0, int arg1, int arg2, String arg3) {
	          Log.v("mylog", arg0+"|"+arg1+"|"+arg2+"|"+arg3);
	        }
	     });
		
		super.onCreate();
	}
	
}

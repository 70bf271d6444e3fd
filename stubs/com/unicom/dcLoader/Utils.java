/* Stand-in for the carrier billing SDK: init always goes through, and a payment always answers unpaid. */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
    public interface UnipayPayResultListener {
        void PayResult(String arg0, int arg1, int arg2, String arg3);
    }

    public static final int SUCCESS = 0, NOT_PAID = 2, NO_ITEM = 3;
    private static final Utils instance = new Utils();
    public boolean paused;

    public static Utils getInstances() {
        return instance;
    }

    public void initSDK(Context context, UnipayPayResultListener listener) {
        listener.PayResult("init", SUCCESS, 0, "billing initialised");
    }

    public void payOnline(Context context, String item, String pid, String price, UnipayPayResultListener listener) {
        if (item == null || item.isEmpty())
            listener.PayResult("", NO_ITEM, 0, "no item given");
        else
            listener.PayResult(item, NOT_PAID, 0, "not paid: " + item);
    }

    public void onPause(Context context) {
        paused = true;
        Log.v("Utils", "paused");
    }

    public void onResume(Context context) {
        paused = false;
        Log.v("Utils", "resumed");
    }
}

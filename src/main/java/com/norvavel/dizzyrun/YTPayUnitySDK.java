/*
 * Static entry points for Unity that wrap the Unipay account platform, the Utils billing SDK and
 * Android system services. Each call reports its outcome back through UnityPlayer.UnitySendMessage
 * to the "YTPaySDK" object, with a result method name chosen per call. Results are strings, and
 * multi-field results are joined with "|". Login, GetToken and Logout all work through
 * UnipayAccountPlatform.getInstance().
 */
package com.norvavel.dizzyrun;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unicom.dcLoader.Utils;
import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;
import com.unipay.account.UserInfo;
import com.unity3d.player.UnityPlayer;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class YTPayUnitySDK {
   
   public static void InitApp(Context _context, String _company, String _game){
      try {
         Log.v("Unity", "INITing...");
         // On result code 0 an account-status listener is registered before resultMsg is sent.
         // Both outcomes send resultMsg to the same Unity method, so Unity must read the message
         // to tell success from failure.
         UnipayAccountPlatform.init(_context, _company, _game, new AccountAPI.OnInitResultListener() { 
            @Override
            public void onResult(int resultCode, String resultMsg) {
               if (resultCode == 0) {
                  Log.v("Unity", "\u5360\uc3d9\uc619\u5360\uc3d9\uc619\u5360\uc3d9\uc619\u5360\uc3d9\uc619\u5360\uc3d9\uc619");
                     // onLogout does nothing here, and onAccountSwitched only logs the current
                     // user or its absence.
                     UnipayAccountPlatform.getInstance().setAccountStatusChangedListener(new AccountAPI.OnAccountStatusChangedListener() {
                      @Override
                        public void onLogout() {
                        }
                      
                        @Override
                     public void onAccountSwitched() {
                           UserInfo uinfo = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
                           if (uinfo == null) { 
                              Log.v("Unity", "can NOT get current user info!!");
                           } 
                           else {
                              Log.v("Unity", uinfo.toString());
                           }
                        }
                  }); 
                UnityPlayer.UnitySendMessage("YTPaySDK", "OnInitAppResult", resultMsg);
               } 
                else { 
               UnityPlayer.UnitySendMessage("YTPaySDK", "OnInitAppResult", resultMsg);
                  Log.v("\u5360\uc3d9\uc619\u5360\uc3d9\uc619\u5360\uc3d9\uc619\u5360\uc3d9\uc619?: ", resultMsg);
                }
            }
         });
      } 
      catch (AccountAPI.BusyException _e) {
         Log.v("Unity", "Init exception!"); 
      }
   }
   
   /**
    * BusyException is passed on to the caller. The callback hides the floating icon and then sends
    * the code as a decimal string.
    */
   public static void Login(Context _context) throws AccountAPI.BusyException{
	   UnipayAccountPlatform.getInstance().login(_context, new AccountAPI.OnLoginResultListener() { 
			@Override
			public void onLoginResult(int resultCode){
				UnipayAccountPlatform.getInstance().enableFloaticon(false); 
				String resultString = Integer.toString(resultCode);
				Log.v("Unity", "Login Code : " + resultCode);
				UnityPlayer.UnitySendMessage("YTPaySDK", "OnLoginResult", resultString);
			}
		});
   }
   
   public static void GetToken(){
	   UserInfo user = UnipayAccountPlatform.getInstance().getCurrentUserInfo();
	   // With no current user, an empty token is sent instead of failing.
	   String token = user == null ? "" : user.getAccessToken();
	   Log.v("Unity", "TOKEN");
	   UnityPlayer.UnitySendMessage("YTPaySDK", "OnGetTokenResult", token);
   }
   
   public static void Logout(Context _context){
      UnipayAccountPlatform.getInstance().logout(_context, new AccountAPI.OnLogoutResultListener() {
         @Override
         public void onLogoutResult(int resultCode, String resultMsg){
            String resultString = Integer.toString(resultCode) + "|" + resultMsg;
            UnityPlayer.UnitySendMessage("YTPaySDK", "OnLogoutResult", resultString);
         }
      });
      // exitSDK runs right after the logout request, without waiting for onLogoutResult.
      UnipayAccountPlatform.getInstance().exitSDK();
   }
   
   /**
    * Pause and resume are forwarded to Utils so billing follows the app's lifecycle.
    */
   public static void OnApplicationPause(Context context, boolean isPause){
      if (isPause){ 
           Utils.getInstances().onPause(context);  
        } 
        else { 
              Utils.getInstances().onResume(context);   
        } 
   }
   
   public static void InitBill(Context context){
	   // Only the first two callback fields reach Unity, as "arg0|arg1".
	   Utils.getInstances().initSDK(context, new Utils.UnipayPayResultListener() {
	        @Override
	        public void PayResult(String arg0, int arg1, int arg2, String arg3) {
	        	UnityPlayer.UnitySendMessage("YTPaySDK", "InitBillResult", arg0 + "|"+Integer.toString(arg1));
	        }
	     });
   }
   
   public static void GetMacAddress(Context context){
	    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
	    String macAddress = wifiInfo.getMacAddress();
	    // The MAC string is sent exactly as WifiInfo returns it.
	    UnityPlayer.UnitySendMessage("YTPaySDK", "MacResult", macAddress);
   }
   
   // IP
   public static void GetIPAddress(){
	   // Finds the first non-loopback IPv4 address across all interfaces; the labelled break
	   // leaves both loops at once. If none is found or an exception occurs, an empty string is
	   // sent.
	   String ipStr = "";
	   try{
          interfaces:
          for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ){
             NetworkInterface intf = en.nextElement();
             for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();){
                InetAddress inetAddress = enumIpAddr.nextElement();
                if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)){
                   ipStr = inetAddress.getHostAddress();
                   break interfaces;
                } 
             }
          }
       }
	   catch(Exception _e){
          Log.v("Unity", "error]] ip address : " + _e.toString() );
       }
	   UnityPlayer.UnitySendMessage("YTPaySDK", "IPResult", ipStr);
   }
   
   public static void GetIMSI(Context context){
	   TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	   // getSubscriberId can return null, and that value is forwarded to Unity unchanged.
	   String imsi=telephonyManager.getSubscriberId(); 
	   UnityPlayer.UnitySendMessage("YTPaySDK", "IMSIResult", imsi);
   }
   
   public static void GetIMEI(Context context){
	   TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);  
	   String imei = tm.getDeviceId();  
	   UnityPlayer.UnitySendMessage("YTPaySDK", "IMEIResult", imei);
   }
   
   public static void Bill(Context context, String qid, String pid, String p){
	      // All four callback fields are forwarded, so Unity receives a string such as "a|1|2|b".
	      Utils.getInstances().payOnline(context, qid, pid, p, new Utils.UnipayPayResultListener() {
	         @Override
	         public void PayResult(String arg0, int arg1, int arg2, String arg3) {
	            UnityPlayer.UnitySendMessage("YTPaySDK", "OnBillResult", 
	                  arg0
	                  +"|"+Integer.toString(arg1)
	                  +"|"+Integer.toString(arg2)
	                  +"|"+arg3);

	         }
	      });

	   }
}

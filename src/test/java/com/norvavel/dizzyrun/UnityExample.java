/*
 * A runnable walkthrough rather than a check: it asserts nothing and only prints. It calls
 * YTPayUnitySDK in the order a game would, running the main looper after each call whose answer
 * the sign-in platform posts there. Then it lays out an offer list and prints each row's four
 * texts.
 */
package com.norvavel.dizzyrun;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.c;
import com.igaworks.adpopcorn.cores.d.a.b;
import com.igaworks.adpopcorn.cores.d.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The start example: plays the Unity scripts' part, then shows an offer list. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void playGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The startup logs are already stored, so the first mylog line is read from them before
        // streaming starts.
        System.out.println("Started " + app.getClass().getSimpleName() + "; mylog: " + ShadowLog.getLogsForTag("mylog").get(0).msg);
        ShadowLog.stream = System.out;
        // The permission and ids are set first because Robolectric's telephony shadow checks
        // READ_PHONE_STATE before it hands out subscriber or device ids.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSubscriberId("460010123456789");
        shadowOf(phone).setDeviceId("356938035643809");
        YTPayUnitySDK.InitApp(app, "company", "game");
        // Calling Login while the init answer is still queued would throw BusyException, so idle
        // delivers that answer first.
        idle();
        YTPayUnitySDK.Login(app);
        idle();
        YTPayUnitySDK.GetToken();
        YTPayUnitySDK.InitBill(app);
        // With these arguments the Bill result is "001|2|0|not paid: 001": the item, code 2, the
        // second number and the message.
        YTPayUnitySDK.Bill(app, "001", "p1", "2");
        YTPayUnitySDK.OnApplicationPause(app, true);
        YTPayUnitySDK.OnApplicationPause(app, false);
        YTPayUnitySDK.GetMacAddress(app);
        YTPayUnitySDK.GetIPAddress();
        YTPayUnitySDK.GetIMSI(app);
        YTPayUnitySDK.GetIMEI(app);
        YTPayUnitySDK.Logout(app);
        // Logout's answer is posted as well, so idle delivers it before the list part starts.
        idle();
        ShadowLog.stream = null; // StrictMode reports every view built from the application context

        ListView list = new ListView(app);
        list.setAdapter(new e(app, Arrays.asList(new b("Game A", "1", "100", "Install and run"),
                new b("Game B", "2", "50", "Sign up")), new c()));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Rows are created only by layout, so without it the loop below would find no children.
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            StringBuilder texts = new StringBuilder("Offer row " + i + ":");
            // For the first offer this prints "Offer row 0: [Game A] [Install and run] [+ 100]
            // [Join]".
            for (int id = 2; id <= 5; id++) texts.append(" [").append(((TextView) row.findViewById(id)).getText()).append(']');
            System.out.println(texts);
        }
    }

    /**
     * Runs every task posted to the main looper so far, which is where the sign-in platform
     * delivers its answers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

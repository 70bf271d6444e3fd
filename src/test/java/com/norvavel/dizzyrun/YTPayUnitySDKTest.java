/*
 * Checks each static YTPayUnitySDK call by the messages it sends to Unity, which are read back
 * from UnityPlayer.messages as "YTPaySDK.<callback>: <payload>". Sign-in answers are posted to the
 * main looper, so tests call idle before asserting on them; billing, token and device queries
 * answer at once. The sign-in platform, the billing singleton and the message list are static and
 * outlive a test, which is why they are reset before each one.
 */
package com.norvavel.dizzyrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.unicom.dcLoader.Utils;
import com.unipay.account.AccountAPI;
import com.unipay.account.UnipayAccountPlatform;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YTPayUnitySDKTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * getInstance always returns the one shared platform, so its user and floatIcon show what the
     * calls did.
     */
    private final UnipayAccountPlatform platform = UnipayAccountPlatform.getInstance();

    @Before
    public void newSession() {
        // exitSDK drops initialisation, the user and the status listener; the float icon is turned
        // back on because Login turns it off.
        platform.exitSDK();
        platform.enableFloaticon(true);
        UnityPlayer.messages.clear();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn() throws Exception {
        YTPayUnitySDK.InitApp(app, "company", "game");
        idle();
        YTPayUnitySDK.Login(app);
        idle();
        // Clears the sign-in messages so each test sees only the ones from its own calls.
        UnityPlayer.messages.clear();
    }

    private boolean logged(String msg) {
        // Matches the exact message text under any tag.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void initAppSendsPlatformMessageOnSuccessAndFailure() {
        YTPayUnitySDK.InitApp(app, "company", "game");
        idle();
        // The idle before this call matters: with the first answer still queued, the platform
        // would refuse the second init as busy.
        YTPayUnitySDK.InitApp(app, "company", "");
        idle();
        assertEquals(Arrays.asList("YTPaySDK.OnInitAppResult: init succeeded",
                "YTPaySDK.OnInitAppResult: init failed: empty game id"), UnityPlayer.messages);
        // The failure text is sent to Unity and also logged.
        assertTrue(logged("init failed: empty game id"));
    }

    @Test
    public void initAppWhileBusyIsOnlyLogged() {
        YTPayUnitySDK.InitApp(app, "company", "game");
        // This call comes before idle, while the first answer is pending, so the platform throws
        // BusyException; the test expects it to be only logged as "Init exception!", which leaves
        // one message.
        YTPayUnitySDK.InitApp(app, "company", "game");
        idle();
        assertEquals(1, UnityPlayer.messages.size());
        assertTrue(logged("Init exception!"));
    }

    @Test
    public void secondLoginLogsTheSwitchedUser() throws Exception {
        signIn();
        // Logging in while signed in switches user. lastId is never reset, so the logged text is
        // UserInfo{id=N} with N still rising across tests; it is read after idle, so it is the
        // second login's user.
        YTPayUnitySDK.Login(app);
        idle();
        assertTrue(logged(platform.getCurrentUserInfo().toString()));
    }

    @Test
    public void loginSendsCodeAndTurnsFloatIconOff() throws Exception {
        // After the reset nothing is initialised, so the platform answers with code 1.
        YTPayUnitySDK.Login(app);
        idle();
        assertEquals(Arrays.asList("YTPaySDK.OnLoginResult: 1"), UnityPlayer.messages);
        assertFalse(platform.floatIcon);
        signIn();
        YTPayUnitySDK.Login(app);
        // A second Login before idle meets the pending answer; unlike with InitApp, the
        // BusyException reaches the caller.
        try {
            YTPayUnitySDK.Login(app);
            fail("no BusyException");
        } catch (AccountAPI.BusyException expected) {
        }
        idle();
        // Only the first of the two logins answered, with 0, because signIn had initialised the
        // platform.
        assertEquals(Arrays.asList("YTPaySDK.OnLoginResult: 0"), UnityPlayer.messages);
    }

    @Test
    public void getTokenSendsSignedInUsersTokenElseEmpty() throws Exception {
        // No user is signed in after the reset, so the token payload is empty, and it is sent at
        // once without idle.
        YTPayUnitySDK.GetToken();
        assertEquals(Arrays.asList("YTPaySDK.OnGetTokenResult: "), UnityPlayer.messages);
        signIn();
        YTPayUnitySDK.GetToken();
        // The token is a random UUID, so it is compared with the platform's current user rather
        // than with a fixed text.
        assertEquals("YTPaySDK.OnGetTokenResult: " + platform.getCurrentUserInfo().getAccessToken(),
                UnityPlayer.messages.get(0));
    }

    @Test
    public void logoutSendsCodeAndMessageThenExitsSdk() throws Exception {
        signIn();
        // The user is read before logout because logout leaves no current user; the payload names
        // this user, as in "signed out UserInfo{id=7}".
        String user = platform.getCurrentUserInfo().toString();
        YTPayUnitySDK.Logout(app);
        idle();
        YTPayUnitySDK.Logout(app);
        idle();
        // Login answering 1 here shows that Logout also left the platform uninitialised.
        YTPayUnitySDK.Login(app);
        idle();
        assertEquals(Arrays.asList("YTPaySDK.OnLogoutResult: 0|signed out " + user,
                "YTPaySDK.OnLogoutResult: 1|nobody is signed in", "YTPaySDK.OnLoginResult: 1"), UnityPlayer.messages);
    }

    @Test
    public void pauseAndResumeReachBilling() {
        YTPayUnitySDK.OnApplicationPause(app, true);
        // Pause and resume reach Utils synchronously, so no idle is needed.
        assertTrue(Utils.getInstances().paused);
        YTPayUnitySDK.OnApplicationPause(app, false);
        assertFalse(Utils.getInstances().paused);
    }

    @Test
    public void billingAnswersInitAndUnpaidBills() {
        YTPayUnitySDK.InitBill(app);
        YTPayUnitySDK.Bill(app, "001", "p1", "2");
        YTPayUnitySDK.Bill(app, "", "p1", "2");
        // Bill payloads are item|code|second number|message joined by |, and an empty item gives
        // code 3 with an empty first field; InitBillResult carries only "init" and code 0.
        assertEquals(Arrays.asList("YTPaySDK.InitBillResult: init|0", "YTPaySDK.OnBillResult: 001|2|0|not paid: 001",
                "YTPaySDK.OnBillResult: |3|0|no item given"), UnityPlayer.messages);
    }

    @Test
    public void deviceQueriesSendWhatTheDeviceReports() {
        // Gives the wifi manager a connection with a known MAC so GetMacAddress has a fixed value
        // to report.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("0a:1b:2c:3d:4e:5f");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSubscriberId("460010123456789");
        shadowOf(phone).setDeviceId("356938035643809");
        YTPayUnitySDK.GetMacAddress(app);
        YTPayUnitySDK.GetIPAddress();
        YTPayUnitySDK.GetIMSI(app);
        YTPayUnitySDK.GetIMEI(app);
        assertEquals("YTPaySDK.MacResult: 0a:1b:2c:3d:4e:5f", UnityPlayer.messages.get(0));
        // The test does not set the address, so the pattern accepts an empty payload or any dotted
        // four-number address that does not start with 127.
        assertTrue(UnityPlayer.messages.get(1).matches("YTPaySDK.IPResult: ((?!127\\.)\\d+\\.\\d+\\.\\d+\\.\\d+)?"));
        assertEquals("YTPaySDK.IMSIResult: 460010123456789", UnityPlayer.messages.get(2));
        assertEquals("YTPaySDK.IMEIResult: 356938035643809", UnityPlayer.messages.get(3));
    }
}

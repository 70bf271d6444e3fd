/* Stand-in for the carrier sign-in platform: signs local users in and out. Answers are posted to the
 * main looper; while one is unanswered, a further init or login throws BusyException. */
package com.unipay.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnipayAccountPlatform {
    private static final UnipayAccountPlatform instance = new UnipayAccountPlatform();
    private int pending, lastId;
    private boolean initialised;
    private UserInfo user;
    private AccountAPI.OnAccountStatusChangedListener statusListener;
    public boolean floatIcon = true;

    public static UnipayAccountPlatform getInstance() {
        return instance;
    }

    public static void init(Context context, String company, String game, AccountAPI.OnInitResultListener listener)
            throws AccountAPI.BusyException {
        instance.checkIdle();
        String empty = company == null || company.isEmpty() ? "company" : game == null || game.isEmpty() ? "game" : null;
        instance.initialised = empty == null;
        instance.answer(() -> {
            if (empty == null) listener.onResult(0, "init succeeded");
            else listener.onResult(1, "init failed: empty " + empty + " id");
        });
    }

    public void login(Context context, AccountAPI.OnLoginResultListener listener) throws AccountAPI.BusyException {
        checkIdle();
        if (!initialised) {
            answer(() -> listener.onLoginResult(1));
            return;
        }
        AccountAPI.OnAccountStatusChangedListener switched = user == null ? null : statusListener;
        user = new UserInfo(++lastId);
        answer(() -> {
            listener.onLoginResult(0);
            if (switched != null) switched.onAccountSwitched();
        });
    }

    public void logout(Context context, AccountAPI.OnLogoutResultListener listener) {
        UserInfo was = user;
        AccountAPI.OnAccountStatusChangedListener status = statusListener;
        user = null;
        answer(() -> {
            if (was == null) {
                listener.onLogoutResult(1, "nobody is signed in");
                return;
            }
            if (status != null) status.onLogout();
            listener.onLogoutResult(0, "signed out " + was);
        });
    }

    public void exitSDK() {
        initialised = false;
        user = null;
        statusListener = null;
    }

    public UserInfo getCurrentUserInfo() {
        return user;
    }

    public void setAccountStatusChangedListener(AccountAPI.OnAccountStatusChangedListener listener) {
        statusListener = listener;
    }

    public void enableFloaticon(boolean enabled) {
        floatIcon = enabled;
    }

    private void checkIdle() throws AccountAPI.BusyException {
        if (pending > 0) throw new AccountAPI.BusyException();
    }

    private void answer(Runnable answer) {
        pending++;
        new Handler(Looper.getMainLooper()).post(() -> {
            pending--;
            answer.run();
        });
    }
}

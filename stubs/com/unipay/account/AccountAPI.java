/* Stand-in for the carrier sign-in platform's API: its exception and listener types. */
package com.unipay.account;

public interface AccountAPI {
    class BusyException extends Exception {
    }

    interface OnInitResultListener {
        void onResult(int resultCode, String resultMsg);
    }

    interface OnAccountStatusChangedListener {
        void onLogout();

        void onAccountSwitched();
    }

    interface OnLoginResultListener {
        void onLoginResult(int resultCode);
    }

    interface OnLogoutResultListener {
        void onLogoutResult(int resultCode, String resultMsg);
    }
}

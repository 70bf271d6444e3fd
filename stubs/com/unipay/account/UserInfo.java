/* Stand-in for the carrier sign-in platform's signed-in user. */
package com.unipay.account;

import java.util.UUID;

public class UserInfo {
    private final int id;
    private final String accessToken = UUID.randomUUID().toString();

    UserInfo(int id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "UserInfo{id=" + id + "}";
    }
}

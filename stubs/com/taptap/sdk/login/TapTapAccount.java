/*
 * Stand-in for the TapTap SDK, which is not served by any registry; the sign-in service is not rebuilt.
 */
package com.taptap.sdk.login;

public class TapTapAccount {
    private final String openId;

    TapTapAccount(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }
}

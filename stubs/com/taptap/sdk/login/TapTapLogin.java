/*
 * Stand-in for the TapTap SDK, which is not served by any registry; the sign-in service is not rebuilt.
 * Each sign-in makes a new account with a new open id and answers onSuccess with it at once;
 * logout signs it out.
 */
package com.taptap.sdk.login;

import android.app.Activity;

import com.taptap.sdk.kit.internal.callback.TapTapCallback;

import java.util.UUID;

public class TapTapLogin {
    private static TapTapAccount current;

    public static void loginWithScopes(Activity activity, String[] scopes, TapTapCallback<TapTapAccount> callback) {
        current = new TapTapAccount(UUID.randomUUID().toString());
        callback.onSuccess(current);
    }

    public static TapTapAccount getCurrentTapAccount() {
        return current;
    }

    public static void logout() {
        current = null;
    }
}

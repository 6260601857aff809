/*
 * Jobs 7 to 9: sign in, sign out, and the compliance result that switches the account.
 */
package com.zallaren.jrfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.taptap.sdk.compliance.TapTapCompliance;
import com.taptap.sdk.compliance.TapTapComplianceCallback;

import org.junit.Test;

public class SignInTest extends AppHarness {
    /**
     * Sends login and returns the uid of the latest loginBack, which must report platform 104.
     */
    private String signIn() {
        script("login", "");
        JsonObject back = last("loginBack");
        assertEquals(104, back.get("platform").getAsInt());
        return back.get("uid").getAsString();
    }

    @Test
    public void loginSignsInOnceAndAnswersWithTheSameUidAfter() {
        agreed();
        String uid = signIn();
        assertNotNull(uid);
        assertEquals(uid, signIn());
        // Two logins, two messages in all: the second answers with the same uid and nothing else
        // reaches the script.
        assertEquals(2, toScript.size());
    }

    @Test
    public void logoutSignsInAgainWithANewUid() {
        agreed();
        String uid = signIn();
        script("logout", "");
        // logout alone brings a fresh loginBack with another uid; no second login is sent.
        assertNotEquals(uid, last("loginBack").get("uid").getAsString());
    }

    @Test
    public void onlySwitchAccountSignsInAgain() {
        agreed();
        String uid = signIn();
        // The compliance callback is kept in a static field, so it is read with no owner.
        TapTapComplianceCallback callback =
                (TapTapComplianceCallback) read(TapTapCompliance.class, null, "callback");
        for (int code : new int[]{500, 1000, 1030, 1050, 1200, 9002, 7}) {
            callback.onComplianceResult(code, null);
        }
        // None of these codes sends anything: only the first loginBack is there.
        assertEquals(1, toScript.size());
        callback.onComplianceResult(1001, null);
        // 1001 alone signs in again, with a new uid, and logs the switch.
        assertNotEquals(uid, last("loginBack").get("uid").getAsString());
        assertEquals(1, logged("applogger", "未成年 SWITCH_ACCOUNT：1001"));
    }
}

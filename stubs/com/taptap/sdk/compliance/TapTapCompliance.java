/*
 * Stand-in for the TapTap SDK, which is not served by any registry; the sign-in service is not rebuilt.
 * startup answers the registered callback with 500, the code for a passed check, at once.
 */
package com.taptap.sdk.compliance;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class TapTapCompliance {
    static TapTapComplianceCallback callback;

    public static void registerComplianceCallback(TapTapComplianceCallback complianceCallback) {
        callback = complianceCallback;
    }

    public static void startup(Activity activity, String userId) {
        if (callback != null) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("userId", userId);
            callback.onComplianceResult(500, extra);
        }
    }
}

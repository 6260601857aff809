/*
 * Stand-in for the TapTap SDK, which is not served by any registry; the sign-in service is not rebuilt.
 */
package com.taptap.sdk.compliance;

import java.util.Map;

public interface TapTapComplianceCallback {
    void onComplianceResult(int code, Map extra);
}

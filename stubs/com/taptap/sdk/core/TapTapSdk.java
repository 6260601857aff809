/*
 * Stand-in for the TapTap SDK, which is not served by any registry; the sign-in service is not rebuilt.
 * init keeps what it is given.
 */
package com.taptap.sdk.core;

import android.content.Context;

import com.taptap.sdk.compliance.option.TapTapComplianceOptions;

public class TapTapSdk {
    private static Context context;
    private static TapTapSdkOptions sdkOptions;
    private static TapTapComplianceOptions complianceOptions;

    public static void init(Context ctx, TapTapSdkOptions options, TapTapComplianceOptions compliance) {
        context = ctx;
        sdkOptions = options;
        complianceOptions = compliance;
    }
}

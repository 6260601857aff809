/*
 * Stand-in for the TapTap SDK, which is not served by any registry; the sign-in service is not rebuilt.
 */
package com.taptap.sdk.compliance.option;

public class TapTapComplianceOptions {
    private final boolean first;
    private final boolean second;

    public TapTapComplianceOptions(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}

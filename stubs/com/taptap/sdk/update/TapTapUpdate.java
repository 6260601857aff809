/*
 * Stand-in for the TapTap SDK, which is not served by any registry; the sign-in service is not rebuilt.
 * Logs the force-update check through the update module's own logger.
 */
package com.taptap.sdk.update;

import com.taptap.sdk.update.internal.TapUpdateLoggerKt;

public class TapTapUpdate {
    public static void checkForceUpdate() {
        TapUpdateLoggerKt.logDebug("checkForceUpdate");
    }
}

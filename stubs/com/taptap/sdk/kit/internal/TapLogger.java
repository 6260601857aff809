/*
 * Stand-in for the TapTap SDK's logger, which is not served by any registry: writes to android.util.Log.
 */
package com.taptap.sdk.kit.internal;

import android.util.Log;

public class TapLogger {
    public static void logd(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void loge(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}

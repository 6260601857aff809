/*
 * Stand-in for the GDT ad SDK, which is not served by any registry; the ad service is not rebuilt.
 * initWithoutStart keeps the context and app id; start answers success once they are kept, and
 * failure otherwise, at once on the caller's thread.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartFailed(Exception e);

        void onStartSuccess();
    }

    private static Context context;
    private static String appId;

    public static void initWithoutStart(Context ctx, String id) {
        context = ctx;
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (context == null || appId == null) {
            listener.onStartFailed(new IllegalStateException("initWithoutStart has not run"));
        } else {
            listener.onStartSuccess();
        }
    }
}

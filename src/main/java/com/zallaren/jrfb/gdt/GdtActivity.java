/*
 * Starts the GDT ad SDK in single-process mode with the app id. Only after the SDK reports a
 * successful start does it give the Context to AdActivity.ins, so ad setup follows the start. A
 * failed start is only logged.
 */
package com.zallaren.jrfb.gdt;

import android.content.Context;

import com.zallaren.jrfb.app.AppLogger;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

public class GdtActivity {
    public static GdtActivity ins = new GdtActivity();
    Context mContext;

    public void initSdk(Context context) {
        mContext = context;
        MultiProcessFlag.setMultiProcess(false);

        GDTAdSdk.initWithoutStart(mContext, "YOUR_GDT_APP_ID");
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartFailed(Exception e) {
                AppLogger.debug("gdt onStartFailed:"+ e.toString());
            }
            @Override
            public void onStartSuccess() {
                AppLogger.debug("推荐开发者在onStartSuccess回调后开始拉广告");
                // AdActivity receives its Context only here, so a failed start leaves it without
                // one.
                AdActivity.ins.initAd(mContext);
            }
        });
    }
}

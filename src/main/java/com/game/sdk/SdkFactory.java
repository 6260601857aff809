/*
 * Picks the channel SDK from the GameChannel meta-data entry of the application, maps known
 * channel names to class names, and creates the class by reflection through its no-argument
 * constructor. getSdk keeps the result in a static field. An unknown channel or a failed creation
 * gives null, which is not kept, so the next getSdk call tries again.
 */
package com.game.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zallaren.jrfb.app.AppLogger;

import java.lang.reflect.Constructor;

/**
 * 渠道SDK的工厂
 */
public class SdkFactory {
    private static ISdk instance = null;

    private static ISdk createImpl(Context context) {
        try {
            String channel = getGameChannel(context);
            AppLogger.debug("当前渠道是："+ channel);
            String className = "";
            // Example: "leidian" maps to com.game.sdk.LeiDian. Any other value, including the
            // "official" fallback, returns null at the default branch.
            switch (channel) {
                case "kuaibao":
                    className = "com.game.sdk.Kuaibao";
                    break;
                case "leidian":
                    className = "com.game.sdk.LeiDian";
                    break;
                case "taptap":
                    className = "com.game.sdk.TapTap";
                    break;
                default:
                    return null;
            }
            //使用反射创建对象
            AppLogger.debug("创建渠道SDK 1："+ className);
            // The named class must be loadable, must have a no-argument constructor and must
            // implement ISdk. Any failure, including the cast, is caught below and gives null.
            Class<?> cls = Class.forName(className);
            AppLogger.debug("创建渠道SDK 2："+ cls);
            Constructor<?> cst = cls.getDeclaredConstructor();
            return (ISdk) cst.newInstance();
        } catch (Exception e) {
            AppLogger.error("创建渠道SDK实例失败："+ e);
            return null;
        }
    }
    public static String getGameChannel(Context context) {
        String gameChannel;
        // If the package lookup fails or there is no GameChannel entry, the channel becomes
        // "official", and createImpl maps that to no SDK.
        try {//若获取配置信息失败，则默认为原包
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            gameChannel = ai.metaData == null ? "official" : ai.metaData.getString("GameChannel", "official");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            gameChannel = "official";
        }
        return gameChannel;
    }
    /**
     * 获取当前运行的SDK实例
     */
    public static ISdk getSdk(Context context) {
        // A null result is not remembered, so every call after a failed creation tries again.
        if(instance==null) { instance = createImpl(context); }
        AppLogger.debug("sdk初始化！");
        return instance;
    }
}

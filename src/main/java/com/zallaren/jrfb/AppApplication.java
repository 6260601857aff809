/*
 * Routes messages between the game script and the native SDK through the Cocos JsbBridgeWrapper.
 * At application start, onStartJavaScript registers one listener per event name, and each listener
 * logs its string argument and forwards it to the matching SdkActivity.ins method.
 * onSendJavaScript works in the other direction and passes only loginBack and payBack events back
 * to the script.
 */
package com.zallaren.jrfb;

import android.app.Application;

import com.zallaren.jrfb.app.AppLogger;
import com.cocos.lib.JsbBridgeWrapper;

public class AppApplication extends Application {
    public static AppApplication ins;
    /**
     * Null until onCreate runs; onSendJavaScript checks it, so sends made before then are dropped.
     */
    JsbBridgeWrapper jbw ;
    private void onStartJavaScript() {
        AppLogger.debug("onStartJavaScript");
        jbw = JsbBridgeWrapper.getInstance();
        // Listeners are registered when the application starts, before any activity exists, so
        // events that arrive before consent reach an SdkActivity whose sdk is still null and are
        // ignored there.
        jbw.addScriptEventListener("login", arg -> {
            AppLogger.debug("@JAVA login: " + arg);
            // The argument is only logged here; SdkActivity.login does not pass it on.
            SdkActivity.ins.login(arg);
        });
        jbw.addScriptEventListener("logout", arg -> {
            AppLogger.debug("@JAVA logout: " + arg);
            SdkActivity.ins.logout(arg);
        });
        jbw.addScriptEventListener("adShow", arg -> {
            AppLogger.debug("@JAVA adShow: " + arg);
            SdkActivity.ins.adShow(arg);
        });
        jbw.addScriptEventListener("adPreload", arg -> {
            AppLogger.debug("@JAVA adPreload: " + arg);
            SdkActivity.ins.adPreload(arg);
        });
        jbw.addScriptEventListener("pay", arg -> {
            AppLogger.debug("@JAVA pay: " + arg);
            SdkActivity.ins.pay(arg);
        });
        jbw.addScriptEventListener("paySucc", arg -> {
            AppLogger.debug("@JAVA paySucc: " + arg);
            SdkActivity.ins.paySucc(arg);
        });
        jbw.addScriptEventListener("up_create", arg -> {
            AppLogger.debug("@JAVA up_create: " + arg);
            SdkActivity.ins.up_create(arg);
        });
        jbw.addScriptEventListener("up_level", arg -> {
            AppLogger.debug("@JAVA up_level: " + arg);
            SdkActivity.ins.up_level(arg);
        });
        jbw.addScriptEventListener("review", arg -> {
            AppLogger.debug("@JAVA review: " + arg);
            SdkActivity.ins.review(arg);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
        onStartJavaScript();
    }
    public void onSendJavaScript(String name,String arg ){
        if(null != jbw){
            // Any other name matches no case and is dropped, e.g. onSendJavaScript("adBack", x)
            // sends nothing.
            switch (name) {
                case "loginBack":
                case "payBack":
                    jbw.dispatchEventToScript(name, arg);//发送js消息
                    break;
            }
        }
    }
}

/*
 * Holds the single ISdk built by SdkFactory and forwards script requests to it. The eager ins
 * instance exists from class load, but sdk stays null until init runs. For that reason every
 * forwarding method checks sdk first and does nothing before init.
 */
package com.zallaren.jrfb;

import android.content.Context;

import com.zallaren.jrfb.app.AppLogger;
import com.game.sdk.ISdk;
import com.game.sdk.SdkFactory;

public class SdkActivity {
    public static SdkActivity ins = new SdkActivity();
    Context mContext;
    public ISdk sdk;
    /**
     * Called from AppActivity.initSDK with the activity as context; a second call asks the factory
     * again and re-runs init on whatever it returns.
     */
    public void init(Context context){
        mContext = context;
        AppLogger.debug("初始化SDK");
        sdk = SdkFactory.getSdk(mContext);
        sdk.init(mContext);
    }
    public void onResume() {
        if(sdk != null){
            sdk.onResume();
        }
    }
    public void pay(String arg) {
        if(sdk != null){
            sdk.pay(arg);
        }
    }
    /**
     * The script argument is ignored because ISdk login and logout are called without parameters.
     */
    public void login(String arg) {
        if(sdk != null){
            sdk.login();
        }
    }
    public void logout(String arg) {
        if(sdk != null){
            sdk.logout();
        }
    }
    public void adShow(String arg) {
        if(sdk != null){
            sdk.adShow(arg);
        }
    }
    public void adPreload(String arg) {
        if(sdk != null){
            sdk.adPreload(arg);
        }
    }
    public void up_create(String arg) {
        if(sdk != null){
            sdk.up_create(arg);
        }
    }
    public void up_level(String arg) {
        if(sdk != null){
            sdk.up_level(arg);
        }
    }
    public void review(String arg) {
        if(sdk != null){
            sdk.review(arg);
        }
    }
    public void paySucc(String arg) {
        if(sdk != null){
            sdk.paySucc(arg);
        }
    }
}

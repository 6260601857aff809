/*
 * Lists the operations a channel SDK provides; SdkFactory loads implementations by class name and
 * calls them through this interface.
 */
package com.game.sdk;

import android.content.Context;

/**
 * 定义渠道SDK接口
 */
public interface ISdk {
    void init(Context context);
    void login();
    void logout();
    void adShow(String arg);
    void review(String arg);
    void adPreload(String arg);
    void pay(String arg);
    void paySucc(String arg);
    void up_level(String arg);
    void up_create(String arg);
    void onResume();
}

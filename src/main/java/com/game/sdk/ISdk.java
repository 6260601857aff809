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
    void adShow(String str);
    void review(String str);
    void adPreload(String str);
    void pay(String str);
    void paySucc(String str);
    void up_level(String str);
    void up_create(String str);
    void onResume();
}

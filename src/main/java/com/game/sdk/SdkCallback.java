package com.game.sdk;

/**
 * 定义渠道SDK事件回调接口
 */
public interface SdkCallback {
}

/*
 * Stand-in for the GDT ad SDK, which is not served by any registry; the ad service is not rebuilt.
 */
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}

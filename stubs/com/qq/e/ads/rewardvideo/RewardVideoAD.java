/*
 * Stand-in for the GDT ad SDK, which is not served by any registry; the ad service is not rebuilt.
 * loadAD answers onADLoad then onVideoCached; showAD plays the ad through to its close, with a new
 * transId in each reward. Answers come at once, on the caller's thread.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.listeners.NegativeFeedbackListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NegativeFeedbackListener negativeFeedbackListener;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
        extraInfo.put("mp", "");
        extraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        negativeFeedbackListener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        listener.onADLoad();
        listener.onVideoCached();
    }

    public void showAD() {
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", UUID.randomUUID().toString());
        listener.onReward(reward);
        listener.onADClose();
    }

    public int getRewardAdType() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}

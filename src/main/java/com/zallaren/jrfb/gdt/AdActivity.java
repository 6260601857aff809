/*
 * Drives one rewarded-video ad through the GDT SDK for a game role, shared through the static ins
 * instance. setId reads the role and server ids from a JSON string, builds the RewardVideoAD on
 * its first call, sets those ids as server-side verification data, and starts a load. showAd either
 * shows an ad that is already loaded or sets isShowAd and starts another load, and onADLoad then
 * shows the ad as soon as it arrives. mIsLoadSuccess and isShowAd are the state these paths share.
 * initAd must store a Context before setId builds the ad.
 */
package com.zallaren.jrfb.gdt;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.zallaren.jrfb.app.AppLogger;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.Map;

public class AdActivity implements RewardVideoADListener, AdapterView.OnItemSelectedListener  {

    private RewardVideoAD mRewardVideoAD;
    /**
     * Set by showAd when no ad is loaded yet. onADLoad then shows the ad at once and clears the
     * flag.
     */
    public boolean isShowAd = false;
    /**
     * True from onADLoad until the next showAd, which clears it before showing, so showAd shows
     * each load at most once.
     */
    protected boolean mIsLoadSuccess;
    public String roleId = "";
    public String servId = "";
    Context mContext;
    /**
     * GdtActivity passes this instance its Context once the SDK has started.
     */
    public static AdActivity ins = new AdActivity();

    public void initAd(Context context) {
        mContext = context;
        AppLogger.debug("AdRewardActivity initAd！");
    }
    @Override
    public void onADLoad() {
        AppLogger.debug("广告加载成功 ！ ");
        // Reward type 0 also logs the video duration, type 1 leaves it out, and any other type
        // logs nothing.
        if (mRewardVideoAD.getRewardAdType() == 0) {
            AppLogger.debug("eCPMLevel = " + mRewardVideoAD.getECPMLevel()
                    +
                    ", ECPM: " + mRewardVideoAD.getECPM()
                    +
                    " ,video duration = " + mRewardVideoAD.getVideoDuration()
                    +
                    ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp")
                    +
                    ", request_id:" + mRewardVideoAD.getExtraInfo().get("request_id"));
        } else if (mRewardVideoAD.getRewardAdType() == 1) {
            AppLogger.debug("eCPMLevel = " + mRewardVideoAD.getECPMLevel()
                    +
                    ", ECPM: " + mRewardVideoAD.getECPM()
                    +
                    ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp")
                    +
                    ", request_id:" + mRewardVideoAD.getExtraInfo().get("request_id"));
        }
        reportBiddingResult(mRewardVideoAD);
        mIsLoadSuccess = true;
        // A show requested before loading finished is honoured here, and the flag is cleared so
        // that later loads are not shown automatically.
        if (isShowAd){
            mRewardVideoAD.showAD();
            isShowAd = false;
        }
    }

    @Override
    public void onVideoCached() {
        AppLogger.debug("onVideoCached");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The transId from the reward map is only logged and no reward is granted here.
        AppLogger.debug("onReward " + map.get("transId"));
    }

    @Override
    public void onADShow() {
        AppLogger.debug("onADShow");
    }

    @Override
    public void onADExpose() {
        AppLogger.debug("onADExpose");
    }

    @Override
    public void onADClick() {
        AppLogger.debug("onADClick");
    }

    @Override
    public void onVideoComplete() {
        AppLogger.debug("onVideoComplete");
    }

    @Override
    public void onADClose() {
        AppLogger.debug("onADClose");
    }

    @Override
    public void onError(AdError adError) {
        // Errors are only logged and both flags keep their values, so a pending show request stays
        // set until a later load succeeds.
        AppLogger.debug("onError, adError=" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
    }
    private void reportBiddingResult(RewardVideoAD ad) {
    }

    /**
     * Example: {"roleId":"r1","serverId":"s9"} sets roleId to r1 and servId to s9, while a missing
     * key leaves the earlier value in place.
     */
    public void setId(String ids){
        JsonObject json = new Gson().fromJson(ids, JsonObject.class);

        if (json.has("roleId")){
            roleId = json.get("roleId").getAsString();
        }
        if (json.has("serverId")){
            servId = json.get("serverId").getAsString();
        }
        // The ad is built only on the first call; its verification options are set on every call,
        // so they carry the current ids.
        if (mRewardVideoAD == null) {
            mRewardVideoAD = new RewardVideoAD(mContext, "YOUR_GDT_POS_ID", this, true);
            mRewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    AppLogger.debug("onComplainSuccess");
                }
            });
        }
        JsonObject jsonParam = new JsonObject();
        jsonParam.addProperty("roleId", roleId);
        jsonParam.addProperty("serverId", servId);

        AppLogger.debug("loadAd："+ jsonParam.toString());
        // The custom data is the JSON {"roleId":...,"serverId":...} and the user id is roleId,
        // both sent for server-side reward verification.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().setCustomData(jsonParam.toString()).setUserId(roleId).build();
        mRewardVideoAD.setServerSideVerificationOptions(options);
        // Every call starts a new load, and its result arrives in onADLoad or onError.
        if (mRewardVideoAD != null) {
            mRewardVideoAD.loadAD();
        }
    }
    /**
     * With nothing loaded, this requests a load and leaves the display to onADLoad. Otherwise it
     * clears mIsLoadSuccess before showing, so the same load is not shown twice by this method.
     */
    public void showAd(){
        if (!mIsLoadSuccess) {
            isShowAd = true;
            mRewardVideoAD.loadAD();
        } else {
            mIsLoadSuccess = false;
            mRewardVideoAD.showAD();
            isShowAd = false;
            AppLogger.debug("展示广告!");
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        AppLogger.debug( "onItemSelected："+ position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        AppLogger.debug( "onNothingSelected：");
    }
}

/*
 * A mediation adapter that never supplies an ad: each load reports "no ad" and copies the reward
 * timing settings from the server extras into LemonApi's static fields.
 */
package com.lemon.provider.timing;

import android.app.Activity;
import android.content.Context;

import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.lemon.api.LemonApi;
import com.lemon.utils.ALog;

import java.util.Map;

public class TimingRewarded extends CustomRewardVideoAdapter {
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        ALog.e("加载定时插屏:"+ serverExtra.toString()+" "+ localExtra.toString());
        if (mLoadListener != null){
            // The failure is reported first, so the mediation layer records no fill while the
            // settings below still apply.
            mLoadListener.onAdLoadError("-1","no ad");
        }
        // Each value must be a numeric String or parsing throws, leaving later keys unset.
        // showCount is stored as given, while showInterval and showTime are converted from seconds
        // to ms, so "15" becomes 15000.
        if (serverExtra.containsKey("isFull")){
            if (serverExtra.containsKey("showCount")){
                LemonApi.mRewardShowCount = Integer.parseInt((String) serverExtra.get("showCount"));
            }
            if (serverExtra.containsKey("showInterval")){
                LemonApi.mRewardIntervalTime = Integer.parseInt((String) serverExtra.get("showInterval")) * 1000;
            }
            if (serverExtra.containsKey("showTime")){
                LemonApi.mRewardStartTiming = Integer.parseInt((String) serverExtra.get("showTime")) * 1000;
            }
        }else {
            if (serverExtra.containsKey("showCount")){
                LemonApi.mRewardShowCount = Integer.parseInt((String) serverExtra.get("showCount"));
            }
            if (serverExtra.containsKey("showInterval")){
                LemonApi.mRewardIntervalTime = Integer.parseInt((String) serverExtra.get("showInterval")) * 1000;
            }
            if (serverExtra.containsKey("showTime")){
                LemonApi.mRewardStartTiming = Integer.parseInt((String) serverExtra.get("showTime")) * 1000;
            }
        }
    }

    @Override
    public boolean isAdReady() {
        // Always false, matching an adapter that never loads an ad.
        return false;
    }

    @Override
    public void show(Activity activity) {

    }

    @Override
    public void destory() {

    }

    @Override
    public String getNetworkSDKVersion() {
        return "5.9.40";
    }

    @Override
    public String getNetworkName() {
        return "mmy100";
    }

    @Override
    public String getNetworkPlacementId() {
        return "mmy_Reward";
    }
}

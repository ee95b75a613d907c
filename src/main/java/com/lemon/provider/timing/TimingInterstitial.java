/*
 * A mediation adapter that never supplies an ad: each load reports "no ad" and uses the server
 * extras to set LemonApi's static interstitial timing fields and the banner position.
 */
package com.lemon.provider.timing;

import android.app.Activity;
import android.content.Context;

import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.lemon.api.LemonApi;
import com.lemon.common.ads.Banner;
import com.lemon.utils.ALog;

import java.util.Map;

public class TimingInterstitial extends CustomInterstitialAdapter {
    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        ALog.e("加载定时插屏:"+ serverExtra.toString()+" "+ localExtra.toString());
        // The error is reported before the settings are applied, so the mediation layer sees a
        // failed load while the extras still take effect.
        if (mLoadListener != null){
            mLoadListener.onAdLoadError("-1","no ad");
        }
        if (serverExtra.containsKey("bannerPos")){
            // A Banner must already exist, because refreshBannerPos uses the static container that
            // its constructor creates.
            Banner.refreshBannerPos(context,(String) serverExtra.get("bannerPos"));
        }
        // Values must be numeric strings; a non-String throws ClassCastException and a non-number
        // throws NumberFormatException, and later keys are then skipped. showInterval and showTime
        // are given in seconds and stored in ms, so "30" becomes 30000.
        if (serverExtra.containsKey("isFull")){
            if (serverExtra.containsKey("showCount")){
                LemonApi.mInterShowCount = Integer.parseInt((String) serverExtra.get("showCount"));
            }
            if (serverExtra.containsKey("showInterval")){
                LemonApi.mInterIntervalTime = Integer.parseInt((String) serverExtra.get("showInterval")) * 1000;
            }
            if (serverExtra.containsKey("showTime")){
                LemonApi.mInterStartTiming = Integer.parseInt((String) serverExtra.get("showTime")) * 1000;
            }
        }else {
            if (serverExtra.containsKey("showCount")){
                LemonApi.mInterShowCount = Integer.parseInt((String) serverExtra.get("showCount"));
            }
            if (serverExtra.containsKey("showInterval")){
                LemonApi.mInterIntervalTime = Integer.parseInt((String) serverExtra.get("showInterval")) * 1000;
            }
            if (serverExtra.containsKey("showTime")){
                LemonApi.mInterStartTiming = Integer.parseInt((String) serverExtra.get("showTime")) * 1000;
            }
        }
    }

    @Override
    public void show(Activity activity) {

    }

    @Override
    public boolean isAdReady() {
        return false;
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
        return "mmy_timing";
    }


}

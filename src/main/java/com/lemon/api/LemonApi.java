package com.lemon.api;

import android.content.Context;

import com.lemon.utils.ResUtils;

/**
 * Settings shared by the ad glue. init reads the banner position from the string resource
 * lemon_banner_pos; the timing adapters fill the timing fields from their server extras.
 */
public class LemonApi {
    public static ToponInfo mToponInfo;
    public static int mInterShowCount;
    public static int mInterIntervalTime;
    public static int mInterStartTiming;
    public static int mRewardShowCount;
    public static int mRewardIntervalTime;
    public static int mRewardStartTiming;

    public static class ToponInfo {
        public String mLemonBannerPos;
    }

    public static void init(Context context) {
        mToponInfo = new ToponInfo();
        mToponInfo.mLemonBannerPos = ResUtils.getString("lemon_banner_pos");
    }
}

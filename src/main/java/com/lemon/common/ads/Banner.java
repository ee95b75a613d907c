/*
 * Places an AnyThink banner in a fixed-size container over the activity's content view and reloads
 * it on request. The constructor sizes the banner from the screen width, builds the container from
 * LemonApi's configured position and registers a listener. loadAndShow then moves the view into
 * the container and starts a load through reflection. Closing the banner sets mIsAutoRefresh for
 * the configured interval, and a REFRESH made in that window waits until mAutoRefresh clears it.
 */
package com.lemon.common.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.c.d;
import com.anythink.core.c.e;
import com.lemon.api.LemonApi;
import com.lemon.main.LemonGlobal;
import com.lemon.utils.ALog;
import com.lemon.utils.AppUtils;
import com.lemon.utils.Reflection;

public class Banner {
    ATBannerView mBannerView;
    Context mContext;
    String mBannerId;
    /**
     * Static, so it is shared by all instances and replaced by each constructor call; it is null
     * until the first Banner is built, which refreshBannerPos depends on.
     */
    public static FrameLayout adContent;
    Handler mBannerHandler;
    /**
     * Milliseconds that the auto-refresh flag stays set; it starts at 30000 and is overwritten
     * with Q() from the placement config whenever one is found.
     */
    long defaultInterval = 30000L;
    boolean mIsAutoRefresh = false;
    public Runnable mAutoRefresh = new Runnable() {
        @Override
        public void run() {
            mIsAutoRefresh = false;
        }
    };
    public enum BannerStatus{
        REFRESH,
        CLOSE
    }

    /**
     * The context is cast to Activity here and in buildBannerPos, so any other Context type throws
     * ClassCastException.
     */
    public Banner(Context mContext, String bannerId) {
        this.mContext = mContext;
        this.mBannerId = bannerId;
        mBannerView = new ATBannerView(mContext);
        mBannerView.setPlacementId(bannerId);

        adContent = new FrameLayout(mContext);
        FrameLayout effectiveContent = ((Activity) mContext).findViewById(android.R.id.content);
        // Width is 40% of screen width in landscape and 80% in portrait, and height keeps a ratio
        // of about 6.67 to 1: a 1080 px portrait screen gives 864 wide and 864 / 6.6666666667 =
        // 129.6, truncated to 129.
        int bannerWidth = AppUtils.isScreenLand((Activity) mContext) ? (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.4) : (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        int bannerHeight = (int) (bannerWidth / 6.6666666667f);
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(bannerWidth, bannerHeight));
        adContent.setLayoutParams(buildBannerPos(mContext, LemonApi.mToponInfo.mLemonBannerPos));
        // Each new Banner adds another container on top of the activity's content.
        effectiveContent.addView(adContent);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                ALog.e("Banner加载成功");
                // When this lookup yields null, the earlier interval is kept.
                d bannerConfig = e.a(mContext.getApplicationContext()).a(bannerId);
                if (bannerConfig != null) {
                    defaultInterval = bannerConfig.Q();
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                ALog.e("Banner加载失败：" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {

            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
                // This opens the wait window that delays the next REFRESH load on the detached
                // banner.
                startAutoRefresh();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                ALog.e("Banner自动刷新成功：" + entity.getAdNetworkType());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                ALog.e("Banner自动刷新失败：" + adError.getFullErrorInfo());
            }
        });
    }

    public static void refreshBannerPos(Context context,String position) {
        adContent.setLayoutParams(buildBannerPos(context,position));
    }

    private static ViewGroup.LayoutParams buildBannerPos(Context context,String position) {
        int bannerWidth = AppUtils.isScreenLand((Activity) context) ? (int) (context.getResources().getDisplayMetrics().widthPixels * 0.4) : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        int bannerHeight = (int) (bannerWidth / 6.6666666667f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bannerWidth,bannerHeight);
        if (position != null) {
            if (position.contains("TOP")){
                // Fresh params start at UNSPECIFIED_GRAVITY, so the first matched keyword sets
                // gravity outright and later ones OR in their flag: "BOTTOM_RIGHT" gives RIGHT,
                // then BOTTOM | RIGHT.
                if (layoutParams.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY){
                    layoutParams.gravity = Gravity.TOP;
                }else {
                    layoutParams.gravity = layoutParams.gravity | Gravity.TOP;
                }
            }
            if (position.contains("CENTER")) {
                if (layoutParams.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    layoutParams.gravity = Gravity.CENTER;
                } else {
                    layoutParams.gravity = layoutParams.gravity | Gravity.CENTER;
                }
            }
            if (position.contains("RIGHT")) {
                if (layoutParams.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    layoutParams.gravity = Gravity.RIGHT;
                } else {
                    layoutParams.gravity = layoutParams.gravity | Gravity.RIGHT;
                }
            }
            if (position.contains("BOTTOM")) {
                if (layoutParams.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    layoutParams.gravity = Gravity.BOTTOM;
                } else {
                    layoutParams.gravity = layoutParams.gravity | Gravity.BOTTOM;
                }
            }
        }
        // With a null position or no matched keyword, gravity stays unspecified and FrameLayout
        // puts the view at the top start corner.
        return layoutParams;
    }

    public void loadAndShow(BannerStatus status){
        // A REFRESH while the banner is attached only calls the boolean loadAd overload by
        // reflection and skips the wait and reattach below.
        if (mBannerView != null && mBannerView.getParent() != null&& status == BannerStatus.REFRESH){
            Reflection.invokeInstanceMethod(mBannerView, "loadAd", new Class[]{boolean.class}, new Object[]{true});
            return;
        }
        if (status == BannerStatus.REFRESH && mIsAutoRefresh){
            // Polls once a second on the calling thread until mAutoRefresh clears the flag,
            // defaultInterval ms after the last startAutoRefresh.
            while (mIsAutoRefresh){
                try {
                    Thread.sleep(1000);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        }
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Detaching first stops addView below from throwing on a view that already has a
                // parent.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
                Reflection.invokeInstanceMethod(mBannerView, "loadAd", new Class[]{int.class}, new Object[]{0});
                adContent.addView(mBannerView);
            }
        });
    }

    /**
     * The flag stays set for defaultInterval as last read, 30000 ms unless a loaded config changed
     * it, counted from the last call: a pending clear is dropped first.
     */
    public void startAutoRefresh(){
        mIsAutoRefresh = true;
        LemonGlobal.removeCallbacks(mAutoRefresh);
        LemonGlobal.postDelayed(mAutoRefresh, defaultInterval);
    }

    public long getBannerInterval() {
        // Caches the looked-up interval in defaultInterval so later startAutoRefresh calls use it;
        // with no config, the last known value is returned.
        d bannerConfig = e.a(mContext.getApplicationContext()).a(mBannerId);
        if (bannerConfig != null) {
            defaultInterval = bannerConfig.Q();
        }
        return defaultInterval;
    }

}

/*
 * Runs the ad glue end to end under Robolectric and prints what each step leaves behind, without
 * asserting anything. It shows a banner, then loads both timing adapters the way the host does, by
 * class name with one shared map of server extras. It prints the timing fields and banner gravity
 * that the loads leave in LemonApi and Banner. Last, it opens MainDialog with a root page, pushes
 * a second page and goes back twice. Every step is followed by idle, because posted main-thread
 * work only runs when the test drains the main looper.
 */
package com.lemon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATBaseAdAdapter;
import com.lemon.api.LemonApi;
import com.lemon.common.ads.Banner;
import com.ss.union.game.sdk.common.dialog.MainDialog;
import com.ss.union.game.sdk.common.dialog.MainDialogTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The hosts' part, step by step: Robolectric starts the app from the manifest, a plain Activity
 * stands in for the game's, and the mediation host loads both timing adapters by class name.
 * Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // mToponInfo is only set once LemonApi.init has run, so this line relies on the app's
        // start having called it.
        System.out.println("app: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", banner position " + LemonApi.mToponInfo.mLemonBannerPos);
        Activity activity = Robolectric.setupActivity(Activity.class);

        Banner banner = new Banner(activity, "example_banner");
        banner.loadAndShow(Banner.BannerStatus.CLOSE);
        idle();
        System.out.println("banner: container " + Banner.adContent.getLayoutParams().width + "x"
                + Banner.adContent.getLayoutParams().height + ", " + Banner.adContent.getChildCount()
                + " banner shown, interval " + banner.getBannerInterval() + " ms");

        // showInterval and showTime are given in seconds, and the adapter tests expect them stored
        // in ms, so 30 prints as 30000 and 60 as 60000.
        Map<String, Object> extras = new HashMap<>();
        extras.put("bannerPos", "TOP_RIGHT");
        extras.put("showCount", "3");
        extras.put("showInterval", "30");
        extras.put("showTime", "60");
        // Both adapters get the same map, and the interstitial one is expected to move the banner
        // to bannerPos, which the gravity printed below shows.
        for (String name : new String[]{"com.lemon.provider.timing.TimingInterstitial", "com.lemon.provider.timing.TimingRewarded"}) {
            ATBaseAdAdapter adapter = (ATBaseAdAdapter) Class.forName(name).getDeclaredConstructor().newInstance();
            adapter.load(activity, extras, new HashMap<>(),
                    (code, message) -> System.out.println(name + ": load error " + code + " " + message));
        }
        System.out.println("interstitial: count " + LemonApi.mInterShowCount + ", interval "
                + LemonApi.mInterIntervalTime + " ms, start " + LemonApi.mInterStartTiming + " ms, banner gravity 0x"
                + Integer.toHexString(((FrameLayout.LayoutParams) Banner.adContent.getLayoutParams()).gravity));
        System.out.println("rewarded: count " + LemonApi.mRewardShowCount + ", interval "
                + LemonApi.mRewardIntervalTime + " ms, start " + LemonApi.mRewardStartTiming + " ms");

        MainDialog dialog = new MainDialog();
        dialog.setArguments(new Bundle());
        MainDialogTest.Page root = new MainDialogTest.Page();
        dialog.setBaseFragment(root);
        dialog.show(activity.getFragmentManager(), "main");
        idle();
        // This hides root and adds the new page. The first back removes that page and shows root
        // again, and a back with only the root left dismisses the dialog, so the last line prints
        // false.
        dialog.navigation(root, new MainDialogTest.Page());
        idle();
        System.out.println("dialog: " + dialog.findAllFragments().size() + " pages, root hidden " + root.isHidden());
        dialog.back();
        idle();
        System.out.println("dialog back: " + dialog.findAllFragments().size() + " page, root hidden " + root.isHidden());
        dialog.back();
        idle();
        System.out.println("dialog back on root: showing " + dialog.isAdded());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives the banner through show, close, timed refresh and a second close, then checks how
 * position keywords and orientation shape the container. Banner.adContent is static, so each test
 * first makes a new Banner to get a container in its own activity.
 */
package com.lemon.common.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.anythink.core.c.d;
import com.anythink.core.c.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void showsClosesWaitsAndShowsAgain() throws Exception {
        // The e store holds nothing by default, so putting a d of 5000 for b1 is what gives
        // defaultInterval its value below.
        e.a(activity).put("b1", new d(5000));
        Banner banner = new Banner(activity, "b1");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Banner.adContent.getLayoutParams();
        assertSame(activity.findViewById(android.R.id.content), Banner.adContent.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);

        banner.loadAndShow(Banner.BannerStatus.CLOSE);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Banner.adContent, banner.mBannerView.getParent());
        assertEquals(5000, banner.defaultInterval);
        banner.loadAndShow(Banner.BannerStatus.REFRESH);
        assertSame(Banner.adContent, banner.mBannerView.getParent());

        // ATBannerView reports onBannerClose on a click, so performClick acts as the user closing
        // the bar.
        banner.mBannerView.performClick();
        assertNull(banner.mBannerView.getParent());
        // The refresh runs on its own thread because it is expected to block. After 1.5 s it still
        // sits in a timed wait, and only advancing the main looper clock by the 5000 ms interval
        // lets it finish.
        Thread refresh = new Thread(() -> banner.loadAndShow(Banner.BannerStatus.REFRESH));
        refresh.start();
        refresh.join(1500);
        assertEquals(Thread.State.TIMED_WAITING, refresh.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        refresh.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Banner.adContent, banner.mBannerView.getParent());

        // Close, wait 3000 ms, show, then close again. The second close is expected to start a
        // fresh wait, so auto refresh is still pending 6000 ms after the first close.
        banner.mBannerView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        banner.loadAndShow(Banner.BannerStatus.CLOSE);
        shadowOf(Looper.getMainLooper()).idle();
        banner.mBannerView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertTrue("a second close restarts the wait", banner.mIsAutoRefresh);
    }

    @Test
    public void positionFollowsKeywordsAndOrientation() {
        new Banner(activity, "b2");
        Banner.refreshBannerPos(activity, "TOP_RIGHT");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Banner.adContent.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.RIGHT, params.gravity);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // In portrait the container takes 80 percent of the screen width; in landscape, below, it
        // takes 40 percent.
        assertEquals((int) (width * 0.8), params.width);

        RuntimeEnvironment.setQualifiers("+land");
        // An unknown keyword leaves the gravity unspecified.
        Banner.refreshBannerPos(activity, "NOWHERE");
        params = (FrameLayout.LayoutParams) Banner.adContent.getLayoutParams();
        assertEquals(FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY, params.gravity);
        width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals((int) (width * 0.4), params.width);
    }
}

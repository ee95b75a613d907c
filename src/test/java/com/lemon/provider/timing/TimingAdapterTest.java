/*
 * Loads the two timing adapters the way the mediation host does and checks what they copy from the
 * server extras into LemonApi's static fields and onto the banner. Those static fields outlive
 * each test, so a test presets a field to see whether a load left it alone.
 */
package com.lemon.provider.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATBaseAdAdapter;
import com.lemon.api.LemonApi;
import com.lemon.common.ads.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TimingAdapterTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> errors = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so errors starts empty each time and collects the
     * code and message of each reported load error.
     */
    private final ATBaseAdAdapter.LoadListener listener = (code, message) -> errors.add(code + " " + message);

    /** Loads the adapter as the mediation host does: by class name, with server extras. */
    private ATBaseAdAdapter load(String className, Map<String, Object> extras) throws Exception {
        // The adapter needs a no-argument constructor for this reflective creation.
        ATBaseAdAdapter adapter = (ATBaseAdAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
        adapter.load(activity, extras, new HashMap<>(), listener);
        return adapter;
    }

    @Test
    public void interstitialCopiesExtrasAndMovesTheBanner() throws Exception {
        new Banner(activity, "b");
        Map<String, Object> extras = new HashMap<>();
        extras.put("bannerPos", "TOP_RIGHT");
        extras.put("showCount", "3");
        extras.put("showInterval", "30");
        extras.put("showTime", "10");
        ATBaseAdAdapter adapter = load(TimingInterstitial.class.getName(), extras);
        // Even after copying the extras, the adapter reports -1 no ad and is not ready.
        assertEquals(List.of("-1 no ad"), errors);
        assertFalse(adapter.isAdReady());
        assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) Banner.adContent.getLayoutParams()).gravity);
        assertEquals(3, LemonApi.mInterShowCount);
        // Seconds are stored as ms: showInterval 30 gives 30000 and showTime 10 gives 10000.
        assertEquals(30000, LemonApi.mInterIntervalTime);
        assertEquals(10000, LemonApi.mInterStartTiming);
    }

    @Test
    public void rewardedCopiesExtrasAndKeepsThoseNotGiven() throws Exception {
        LemonApi.mRewardShowCount = 7;
        Map<String, Object> extras = new HashMap<>();
        extras.put("isFull", "1");
        extras.put("showInterval", "60");
        extras.put("showTime", "5");
        load(TimingRewarded.class.getName(), extras);
        assertEquals(List.of("-1 no ad"), errors);
        // There is no showCount key, so the preset 7 stays.
        assertEquals(7, LemonApi.mRewardShowCount);
        assertEquals(60000, LemonApi.mRewardIntervalTime);
        assertEquals(5000, LemonApi.mRewardStartTiming);
    }

    @Test
    public void nonNumericValueStopsCopyingAfterTheError() {
        LemonApi.mRewardIntervalTime = 1;
        Map<String, Object> extras = new HashMap<>();
        extras.put("showCount", "many");
        extras.put("showInterval", "30");
        // The parse error escapes load, but only after no ad was reported. showCount is read
        // before showInterval, so the preset 1 stays.
        assertThrows(NumberFormatException.class, () -> load(TimingRewarded.class.getName(), extras));
        assertEquals(List.of("-1 no ad"), errors);
        assertEquals(1, LemonApi.mRewardIntervalTime);
    }
}

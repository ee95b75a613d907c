/*
 * Checks that the manifest's application is LemonApp and that its start filled LemonApi from the
 * lemon_banner_pos string, which ships as BOTTOM_CENTER.
 */
package com.lemon.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lemon.api.LemonApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LemonAppTest {
    @Test
    public void startReadsTheShippedBannerPosition() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LemonApp);
        assertEquals("BOTTOM_CENTER", LemonApi.mToponInfo.mLemonBannerPos);
    }
}

// Stand-in for the ad SDK's placement config (an ad service, not rebuilt here).
package com.anythink.core.c;

public class d {
    private final long mRefreshInterval;

    public d(long refreshInterval) {
        mRefreshInterval = refreshInterval;
    }

    /** The banner refresh interval in ms. */
    public long Q() {
        return mRefreshInterval;
    }
}

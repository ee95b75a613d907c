// Stand-in for the ad SDK's error (an ad service, not rebuilt here): it carries its reason.
package com.anythink.core.api;

public class AdError {
    private final String mInfo;

    public AdError(String info) {
        mInfo = info;
    }

    public String getFullErrorInfo() {
        return mInfo;
    }
}

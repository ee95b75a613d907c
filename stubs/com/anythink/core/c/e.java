// Stand-in for the ad SDK's placement config store (an ad service, not rebuilt here): it holds
// what the host puts in it, nothing by default.
package com.anythink.core.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class e {
    private static final e sInstance = new e();
    private final Map<String, d> mConfigs = new HashMap<>();

    public static e a(Context context) {
        return sInstance;
    }

    public d a(String placementId) {
        return mConfigs.get(placementId);
    }

    public void put(String placementId, d config) {
        mConfigs.put(placementId, config);
    }
}

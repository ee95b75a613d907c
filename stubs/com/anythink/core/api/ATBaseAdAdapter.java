// Stand-in for the ad SDK's custom adapter base (an ad service, not rebuilt here). The mediation
// host creates an adapter by class name and calls load, which hands in the listener and runs
// loadCustomNetworkAd.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    public interface LoadListener {
        void onAdLoadError(String code, String message);
    }

    protected LoadListener mLoadListener;

    public void load(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, LoadListener listener) {
        mLoadListener = listener;
        loadCustomNetworkAd(context, serverExtra, localExtra);
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract void show(Activity activity);

    public abstract boolean isAdReady();

    public abstract void destory();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();
}

// Stand-in for the ad SDK's banner view (an ad service, not rebuilt here): a plain solid bar.
// A load reports onBannerLoaded for a placement id and onBannerFailed for none; a click on the
// bar is the user closing it.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends View {
    private String mPlacementId;
    private ATBannerListener mListener;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBannerClose(new ATAdInfo());
            }
        });
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    void loadAd(int from) {
        load();
    }

    void loadAd(boolean isRefresh) {
        load();
    }

    private void load() {
        if (mPlacementId == null || mPlacementId.isEmpty()) {
            mListener.onBannerFailed(new AdError("placement id is empty"));
        } else {
            mListener.onBannerLoaded();
        }
    }
}

// Stand-in for the ad SDK's interstitial adapter base (an ad service, not rebuilt here).
package com.anythink.interstitial.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
}

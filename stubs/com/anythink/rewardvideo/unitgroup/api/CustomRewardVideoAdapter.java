// Stand-in for the ad SDK's rewarded video adapter base (an ad service, not rebuilt here).
package com.anythink.rewardvideo.unitgroup.api;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomRewardVideoAdapter extends ATBaseAdAdapter {
}

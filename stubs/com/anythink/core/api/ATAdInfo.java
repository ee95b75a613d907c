// Stand-in for the ad SDK's ad info (an ad service, not rebuilt here): the stand-in banner has no
// ad network, so its type is 0.
package com.anythink.core.api;

public class ATAdInfo {
    public int getAdNetworkType() {
        return 0;
    }
}

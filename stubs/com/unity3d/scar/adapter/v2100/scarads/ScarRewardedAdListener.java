// Stands in for the ad adapter's rewarded ad listener.
package com.unity3d.scar.adapter.v2100.scarads;

import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;

public class ScarRewardedAdListener {
    public final IScarRewardedAdListenerWrapper _adListenerWrapper;

    public ScarRewardedAdListener(IScarRewardedAdListenerWrapper adListenerWrapper) {
        _adListenerWrapper = adListenerWrapper;
    }
}

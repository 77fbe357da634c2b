// Stands in for the ad adapter's rewarded listener.
package com.unity3d.scar.adapter.common;

public interface IScarRewardedAdListenerWrapper {
    void onUserEarnedReward();
}

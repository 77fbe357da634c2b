// Stands in for the ad service's reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}

// Stands in for the ad adapter's rewarded ad.
package com.unity3d.scar.adapter.v2100.scarads;

public class ScarRewardedAd {
}

// Stands in for the newer ad adapter's rewarded ad.
package com.unity3d.scar.adapter.v2300.scarads;

public class ScarRewardedAd {
}

// Stands in for the ad adapter: only its loaded ads by placement.
package com.unity3d.scar.adapter.v2100;

import java.util.HashMap;
import java.util.Map;

public class ScarAdapter {
    public final Map<String, Object> _loadedAds = new HashMap<>();
}

// Stands in for the newer ad adapter: only its loaded ads by placement.
package com.unity3d.scar.adapter.v2300;

import java.util.HashMap;
import java.util.Map;

public class ScarAdapter {
    public final Map<String, Object> _loadedAds = new HashMap<>();
}

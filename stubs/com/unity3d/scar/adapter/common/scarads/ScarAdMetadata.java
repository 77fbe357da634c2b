// Stands in for the ad adapter's metadata: only its placement.
package com.unity3d.scar.adapter.common.scarads;

public final class ScarAdMetadata {
    public final String _placementId;

    public ScarAdMetadata(String placementId) {
        _placementId = placementId;
    }
}

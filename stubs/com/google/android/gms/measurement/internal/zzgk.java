// Stands in for the analytics event listener.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzgk {
    void zza(String origin, String name, Bundle params);
}

// Stands in for the analytics session manager and its event logger.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

public class zznb {
    public final zzhy window;
    private final zzha state = new zzha();

    public zznb(zzhy window) {
        this.window = window;
    }

    public void zzt() {
    }

    public void zzab() {
    }

    public zzha zzk() {
        return state;
    }

    public zzgo zzj() {
        return window.zzk;
    }

    public zznb zzm() {
        return this;
    }

    public void zza(long time, Object value, String origin, String name) {
        Log.i("FA", "Setting user property: " + name + " = " + value + " origin " + origin);
    }

    public void zza(String origin, String name, Bundle params, long time) {
        Log.i("FA", "Logging event: " + name + " " + params + " origin " + origin);
    }
}

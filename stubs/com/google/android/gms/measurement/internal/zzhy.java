// Stands in for the analytics service state.
package com.google.android.gms.measurement.internal;

public class zzhy {
    public final zzgo zzk = new zzgo();
    public String zzd;
    public boolean enabled = true;
    public int zzagCalls;

    public static void zza(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public boolean zzac() {
        return enabled;
    }

    public zzhy zzh() {
        return this;
    }

    public void zzag() {
        zzagCalls++;
    }
}

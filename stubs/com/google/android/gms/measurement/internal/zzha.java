// Stands in for the analytics session state.
package com.google.android.gms.measurement.internal;

public final class zzha {
    public final StoredValue<Boolean> zzg = new StoredValue<>(false);
    public final StoredValue<Long> zzk = new StoredValue<>(0L);
    public final StoredValue<Long> zzl = new StoredValue<>(null);
    public final StoredValue<String> zzq = new StoredValue<>(null);

    // True once the session timeout (30 minutes) has passed since the last activity.
    public boolean zza(long time) {
        return time - zzk.zza() >= 1800000L;
    }
}

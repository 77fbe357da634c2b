// Stands in for the analytics logger.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzgo {
    public final LogLevel zzd = new LogLevel();
    public final LogLevel zzl = new LogLevel();

    public boolean zza(int level) {
        return Log.isLoggable("FA", level);
    }
}

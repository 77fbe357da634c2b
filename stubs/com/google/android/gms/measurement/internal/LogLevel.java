// Stands in for an analytics log level: writes under tag FA.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class LogLevel {
    public void zza(String message) {
        Log.i("FA", message);
    }

    public void zza(Object value, String message) {
        Log.i("FA", message + ": " + value);
    }
}

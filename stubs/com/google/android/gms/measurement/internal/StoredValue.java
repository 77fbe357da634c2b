// Stands in for the analytics stored preference value.
package com.google.android.gms.measurement.internal;

public final class StoredValue<T> {
    private T value;

    StoredValue(T value) {
        this.value = value;
    }

    public T zza() {
        return value;
    }

    public void zza(T value) {
        this.value = value;
    }
}

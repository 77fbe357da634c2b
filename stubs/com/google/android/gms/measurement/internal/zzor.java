// Stands in for an analytics marker type.
package com.google.android.gms.measurement.internal;

public interface zzor {
}

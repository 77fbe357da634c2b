// Stands in for the analytics service and its worker, which runs each task at once.
package com.google.android.gms.measurement.internal;

public class zznv {
    public final zzhy zzm;

    public zznv(zzhy zzm) {
        this.zzm = zzm;
    }

    public zznv zzl() {
        return this;
    }

    public void zzb(Runnable task) {
        task.run();
    }
}

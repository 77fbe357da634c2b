// Stands in for the games client (a sign-in service): completes each call with its id.
package com.google.android.gms.games.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public class zzah {
    public void zzC(TaskCompletionSource source, String id) {
        source.setResult(id);
    }
}

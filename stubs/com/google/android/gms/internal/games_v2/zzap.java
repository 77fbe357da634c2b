// Stands in for the games API call.
package com.google.android.gms.internal.games_v2;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public interface zzap {
    Task zza(GoogleApi googleApi);
}

// Stands in for play services' API (a sign-in service): runs each call on the client it was made with.
package com.google.android.gms.common.api;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleApi {
    private final Object client;

    public GoogleApi(Object client) {
        this.client = client;
    }

    public Task doWrite(TaskApiCall call) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            call.call.accept(client, source);
        } catch (RemoteException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}

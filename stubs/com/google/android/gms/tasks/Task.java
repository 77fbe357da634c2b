// Stands in for play services' task: a result or an exception.
package com.google.android.gms.tasks;

public class Task {
    Object result;
    Exception exception;

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        return result;
    }
}

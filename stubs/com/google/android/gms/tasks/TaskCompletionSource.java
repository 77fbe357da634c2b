// Stands in for play services' task source: completes its task.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private final Task task = new Task();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.result = result;
    }

    public void setException(Exception exception) {
        task.exception = exception;
    }
}

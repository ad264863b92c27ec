package com.google.android.gms.tasks;

/** Stand-in for Play services' TaskCompletionSource: it completes its task. */
public final class TaskCompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        this.task.complete(result, null);
    }

    public void setException(Exception exception) {
        this.task.complete(null, exception);
    }
}

package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Stand-in for Play services' Task: it completes once and tells its listeners on the main thread. */
public final class Task {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return this.complete && this.exception == null;
    }

    public synchronized Exception getException() {
        return this.exception;
    }

    public synchronized Task addOnCompleteListener(OnCompleteListener listener) {
        if (this.complete) {
            this.mainHandler.post(() -> listener.onComplete(this));
        } else {
            this.listeners.add(listener);
        }
        return this;
    }

    /**
     * A second completion overwrites the outcome and notifies new listeners; Play services' task
     * throws when completed twice.
     */
    public synchronized void complete(Object result, Exception exception) {
        this.complete = true;
        this.result = result;
        this.exception = exception;
        for (OnCompleteListener listener : this.listeners) {
            this.mainHandler.post(() -> listener.onComplete(this));
        }
        this.listeners.clear();
    }
}

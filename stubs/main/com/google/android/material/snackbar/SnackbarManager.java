package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's SnackbarManager: one bar is shown at a time (currentBar) while the next
 * waits (nextBar); a shown bar is timed out by its duration on the handler.
 */
public final class SnackbarManager {
    /** Material's BaseCallback.DISMISS_EVENT_TIMEOUT. */
    private static final int DISMISS_EVENT_TIMEOUT = 2;
    private static SnackbarManager instance;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        this.timeout((SnackbarRecord) message.obj);
        return true;
    });
    /**
     * No show method queues a bar into these, unlike Material's SnackbarManager.show; they are
     * only public fields here.
     */
    public SnackbarRecord currentBar;
    public SnackbarRecord nextBar;

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public boolean isCurrent(Callback callback) {
        return this.currentBar != null && this.currentBar.callback.get() == callback;
    }

    private boolean isNext(Callback callback) {
        return this.nextBar != null && this.nextBar.callback.get() == callback;
    }

    /** -2 (LENGTH_INDEFINITE) never times out, -1 is short, 0 long, and more is in milliseconds. */
    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration != -2) {
            this.handler.removeCallbacksAndMessages(record);
            long millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500L : 2750L;
            this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, record), millis);
        }
    }

    /** Dismisses the record's bar; false when the bar is gone already. */
    public boolean cancelBar(SnackbarRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        this.handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNextBar() {
        if (this.nextBar != null) {
            this.currentBar = this.nextBar;
            this.nextBar = null;
            Callback callback = this.currentBar.callback.get();
            if (callback == null) {
                this.currentBar = null;
                return;
            }
            callback.show();
            // The timeout starts as soon as show returns; Material schedules it only when the bar
            // reports onShown, after its entry animation.
            this.scheduleTimeout(this.currentBar);
        }
    }

    public void dismiss(Callback callback, int event) {
        synchronized (this.lock) {
            if (this.isCurrent(callback)) {
                this.cancelBar(this.currentBar, event);
            } else if (this.isNext(callback)) {
                this.cancelBar(this.nextBar, event);
            }
        }
    }

    /** Called by a bar once it is gone: the next one, if any, shows. */
    public void onDismissed(Callback callback) {
        synchronized (this.lock) {
            if (this.isCurrent(callback)) {
                this.currentBar = null;
                this.showNextBar();
            } else if (this.isNext(callback)) {
                this.nextBar = null;
            }
        }
    }

    private void timeout(SnackbarRecord record) {
        synchronized (this.lock) {
            if (this.currentBar == record || this.nextBar == record) {
                this.cancelBar(record, DISMISS_EVENT_TIMEOUT);
            }
        }
    }

    /** How SnackbarManager shows and dismisses a bar. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }

    /** A queued bar's duration and callback. */
    public static final class SnackbarRecord {
        public final WeakReference<Callback> callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }
    }
}

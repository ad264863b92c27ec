package queue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import snackbar.BarCallback;
import snackbar.BarRecord;

/**
 * Stand-in for Material's SnackbarManager: one bar is shown at a time (currentBar) while the next
 * waits (nextBar); a shown bar is timed out by its duration on the handler.
 */
public final class BarQueue {
    /** Material's BaseCallback.DISMISS_EVENT_TIMEOUT. */
    private static final int DISMISS_EVENT_TIMEOUT = 2;
    private static BarQueue instance;
    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        this.timeout((BarRecord) message.obj);
        return true;
    });
    public BarRecord currentBar;
    public BarRecord nextBar;

    public static synchronized BarQueue getInstance() {
        if (instance == null) {
            instance = new BarQueue();
        }
        return instance;
    }

    public boolean isCurrent(BarCallback callback) {
        return this.currentBar != null && this.currentBar.callback.get() == callback;
    }

    private boolean isNext(BarCallback callback) {
        return this.nextBar != null && this.nextBar.callback.get() == callback;
    }

    /** -2 (LENGTH_INDEFINITE) never times out, -1 is short, 0 long, and more is in milliseconds. */
    public void scheduleTimeout(BarRecord record) {
        if (record.duration != -2) {
            this.handler.removeCallbacksAndMessages(record);
            long millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500L : 2750L;
            this.handler.sendMessageDelayed(Message.obtain(this.handler, 0, record), millis);
        }
    }

    /** Dismisses the record's bar; false when the bar is gone already. */
    public boolean cancelBar(BarRecord record, int event) {
        BarCallback callback = record.callback.get();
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
            BarCallback callback = this.currentBar.callback.get();
            if (callback == null) {
                this.currentBar = null;
                return;
            }
            callback.show();
            this.scheduleTimeout(this.currentBar);
        }
    }

    public void dismiss(BarCallback callback, int event) {
        synchronized (this.lock) {
            if (this.isCurrent(callback)) {
                this.cancelBar(this.currentBar, event);
            } else if (this.isNext(callback)) {
                this.cancelBar(this.nextBar, event);
            }
        }
    }

    /** Called by a bar once it is gone: the next one, if any, shows. */
    public void onDismissed(BarCallback callback) {
        synchronized (this.lock) {
            if (this.isCurrent(callback)) {
                this.currentBar = null;
                this.showNextBar();
            } else if (this.isNext(callback)) {
                this.nextBar = null;
            }
        }
    }

    private void timeout(BarRecord record) {
        synchronized (this.lock) {
            if (this.currentBar == record || this.nextBar == record) {
                this.cancelBar(record, DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}

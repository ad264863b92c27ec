package snackbar;

import java.lang.ref.WeakReference;

/** Stand-in for Material's SnackbarManager.SnackbarRecord: a queued bar's duration and callback. */
public final class BarRecord {
    public final WeakReference<BarCallback> callback;
    public int duration;

    public BarRecord(int duration, BarCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}

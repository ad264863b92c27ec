package runnables;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

/** Stand-in for Firebase's task runnable; kind 7 fetches the messaging token into the source. */
public final class DispatchRunnable implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource source;

    public DispatchRunnable(FirebaseMessaging messaging, int kind, TaskCompletionSource source) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            this.source.setResult(this.messaging.blockingGetToken());
        } catch (RuntimeException e) {
            this.source.setException(e);
        }
    }
}

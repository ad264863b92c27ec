package androidx.activity.result;

import android.app.Activity;

/** Stand-in for AndroidX's ActivityResultLauncher of the request-permission contract. */
public final class ActivityResultLauncher {
    private final Activity activity;
    private final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /** Asks the system for the permission; its answer comes back to the activity under requestCode. */
    public void launch(Object permission) {
        // This asks the platform directly and bypasses AndroidX's result registry.
        this.activity.requestPermissions(new String[]{(String) permission}, this.requestCode);
    }
}

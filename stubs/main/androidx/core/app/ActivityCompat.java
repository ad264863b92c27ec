package androidx.core.app;

import android.app.Activity;

/** Stand-in for AndroidX's ActivityCompat.requestPermissions. */
public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike AndroidX, there is no pre-M fallback and no permission delegate.
        activity.requestPermissions(permissions, requestCode);
    }
}

package activitycompat;

import android.app.Activity;

/** Stand-in for AndroidX's ActivityCompat.requestPermissions. */
public final class PermissionRequests {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

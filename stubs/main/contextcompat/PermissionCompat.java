package contextcompat;

import android.content.Context;

/** Stand-in for AndroidX's ContextCompat.checkSelfPermission. */
public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

package adlog;

import android.util.Log;

/** Stand-in for the ads SDK's client logger. */
public final class AdLogger {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

package adsutil;

import android.util.Log;

/** Stand-in for the ads SDK's logger, as its initialization calls it. */
public final class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

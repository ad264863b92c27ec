package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import adclient.RemoteAdController;

/**
 * Stand-in for the ads SDK's loaded full-screen ad (minified wa): a plain object. show reports
 * shown, then dismissed, to the callback set on its controller c; an ad shows only once.
 */
public final class wa extends ud {
    public final RemoteAdController c = new RemoteAdController();
    private boolean shown;

    /** Answers later, on the main thread: an ad, or an error when the device has no network. */
    public static void load(Context context, AdLoadCallback callback) {
        // Only a missing network fails here; the SDK also fails for lack of fill.
        boolean online = context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                callback.onAdLoaded(new wa());
            } else {
                callback.onAdFailedToLoad(new LoadAdError("No network connection."));
            }
        });
    }

    @Override
    public void show(Activity activity) {
        boolean shownBefore = this.shown;
        this.shown = true;
        if (this.c.contentCallback != null) {
            FullScreenContentCallback callback = this.c.contentCallback.callback;
            if (shownBefore) {
                callback.onAdFailedToShow(new AdError("The ad has already been shown."));
            } else {
                callback.onAdShowed();
                // Sent at once here; the SDK sends this only when the user closes the ad.
                callback.onAdDismissed();
            }
        }
    }
}

package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.internal.ads.wa;

/** Stand-in for the ads SDK's InterstitialAd: a loaded ad is a plain object (wa); nothing is fetched. */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // adUnitId and request are ignored, unlike in the SDK.
        wa.load(context, callback);
    }

    public abstract void show(Activity activity);
}

package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adrequest.AdRequestData;

/** Stand-in for the ads SDK's full-screen ad in its second form (minified ud); the loaded ad is a wa. */
public abstract class ud extends InterstitialAd {
    public static void a(Context context, String adUnitId, AdRequestData request, AdLoadCallback callback) {
        wa.load(context, callback);
    }
}

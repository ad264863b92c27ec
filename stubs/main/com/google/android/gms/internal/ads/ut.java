package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/** Stand-in for the ads SDK's mediation listener (minified ut): it tells the remote listener n. */
public final class ut implements MediationInterstitialListener {
    public final kb n;

    public ut(kb remoteListener) {
        this.n = remoteListener;
    }
}

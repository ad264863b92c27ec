package com.google.android.gms.ads;

/** Stand-in for the ads SDK's FullScreenContentCallback. */
public abstract class FullScreenContentCallback {
    /**
     * Abstract here; the SDK's callback methods have empty default bodies.
     */
    public abstract void onAdShowed();

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(AdError adError);
}

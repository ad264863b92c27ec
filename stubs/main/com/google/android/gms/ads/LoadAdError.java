package com.google.android.gms.ads;

/** Stand-in for the ads SDK's LoadAdError. */
public final class LoadAdError {
    public final String message;

    /**
     * Message only; the SDK's error also carries a code and a domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }
}

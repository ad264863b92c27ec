package com.google.android.gms.ads;

/** Stand-in for the ads SDK's AdError, which an ad that fails to show reports. */
public final class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}

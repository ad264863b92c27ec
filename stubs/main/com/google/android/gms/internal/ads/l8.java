package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's InitializationStatus (minified l8); the stand-in has no adapters to report. */
public final class l8 {
}

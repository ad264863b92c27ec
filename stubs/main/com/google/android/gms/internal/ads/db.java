package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's adapter provider (minified db); the stand-in has no adapters. */
public final class db {
}

package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's flag set (minified Y7), with the flag ja. */
public final class Y7 {
    public static final w8 ja = new w8(false);

    /** The SDK reads its flags here; the stand-in's flags are fixed. */
    public static void a(Context context) {
    }
}

package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.h0_2;

/** Stand-in for Firebase's FirebaseAnalytics: its measurement client a. */
public final class FirebaseAnalytics {
    public final h0_2 a = new h0_2();
}

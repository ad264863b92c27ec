package com.google.android.gms.internal.ads;

import android.view.accessibility.AccessibilityManager;

/** Stand-in for a minified helper of the SDK: the recommended timeout of a long (0) bar. */
public final class LH {
    public static int b(AccessibilityManager accessibilityManager, int uiContentFlags) {
        return accessibilityManager.getRecommendedTimeoutMillis(0, uiContentFlags);
    }
}

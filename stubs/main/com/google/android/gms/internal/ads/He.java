package com.google.android.gms.internal.ads;

import android.content.Context;

import adsinit.SettingsManager;

/** Stand-in for the ads SDK's second initializing runnable (minified He), run on its other executor. */
public final class He extends ab {
    public He(SettingsManager settingsManager, int kind, Context context) {
        super(settingsManager, context);
    }
}

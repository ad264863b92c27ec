package com.google.android.gms.internal.ads;

import android.content.Context;

import adsinit.SettingsManager;

/** Stand-in for the ads SDK's runnable (minified ab) that initializes it on another thread. */
public class ab implements Runnable {
    private final SettingsManager settingsManager;
    private final Context context;

    public ab(SettingsManager settingsManager, Context context) {
        this.settingsManager = settingsManager;
        this.context = context;
    }

    @Override
    public void run() {
        this.settingsManager.initialize(this.context);
    }
}

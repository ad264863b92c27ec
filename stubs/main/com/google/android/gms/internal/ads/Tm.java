package com.google.android.gms.internal.ads;

import adsinit.SettingsManager;

/** Stand-in for the ads SDK's initialization callback (minified Tm), handed to its service. */
public final class Tm {
    public final SettingsManager settingsManager;
    public final int kind;

    public Tm(SettingsManager settingsManager, int kind) {
        this.settingsManager = settingsManager;
        this.kind = kind;
    }
}

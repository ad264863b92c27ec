package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/** Stand-in for the measurement client's log-event record (minified q0_2): a name and its parameters. */
public final class q0_2 {
    public final String name;
    public final Bundle params;

    public q0_2(h0_2 client, String origin, String name, Bundle params, boolean fromApp) {
        this.name = name;
        this.params = params;
    }
}

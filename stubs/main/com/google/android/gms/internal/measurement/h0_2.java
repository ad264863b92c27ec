package com.google.android.gms.internal.measurement;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the measurement client (minified h0_2): f logs an event and keeps it; nothing is sent. */
public final class h0_2 {
    public final List<q0_2> events = new ArrayList<>();

    public synchronized void f(q0_2 event) {
        Log.i("FA", "Logging event: " + event.name + ", " + event.params);
        this.events.add(event);
    }
}

package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's remote mediation listener (minified kb): c tells it the ad closed, q
 * that it opened. The stand-in counts the calls.
 */
public class kb {
    public int closed;
    public int opened;

    public void c() throws RemoteException {
        this.closed++;
    }

    public void q() throws RemoteException {
        this.opened++;
    }
}

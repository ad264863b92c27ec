package adclient;

import android.os.RemoteException;

/**
 * Stand-in for the ads SDK's controller of a loaded ad: it holds the ad's content callback. Like
 * the SDK's remote calls, setting it may throw RemoteException.
 */
public final class RemoteAdController {
    public ContentCallbackWrapper contentCallback;

    public void setContentCallback(ContentCallbackWrapper contentCallback) throws RemoteException {
        this.contentCallback = contentCallback;
    }
}

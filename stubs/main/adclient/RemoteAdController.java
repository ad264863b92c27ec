package adclient;

/** Stand-in for the ads SDK's controller of a loaded ad: it holds the ad's content callback. */
public final class RemoteAdController {
    public ContentCallbackWrapper contentCallback;

    public void setContentCallback(ContentCallbackWrapper contentCallback) {
        this.contentCallback = contentCallback;
    }
}

package adclient;

import ads.FullScreenCallback;

/** Stand-in for the ads SDK's wrapper that carries an app's FullScreenCallback to the ad. */
public final class ContentCallbackWrapper {
    public final FullScreenCallback callback;

    public ContentCallbackWrapper(FullScreenCallback callback) {
        this.callback = callback;
    }
}

package adclient;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for the ads SDK's wrapper that carries an app's FullScreenContentCallback to the ad. */
public final class ContentCallbackWrapper {
    public final FullScreenContentCallback callback;

    public ContentCallbackWrapper(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}

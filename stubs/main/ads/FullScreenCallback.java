package ads;

import adbase.AdError;

/** Stand-in for the ads SDK's FullScreenContentCallback. */
public abstract class FullScreenCallback {
    public abstract void onAdShowed();

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(AdError adError);
}

/*
 * Links the countdown dialog to MainActivity's held interstitial ad. When the count finishes, it
 * raises the activity's ad counter, attaches a content callback that reports back to the activity,
 * and shows the ad. When the count is cancelled, it opens the success dialog directly. Both
 * countdown methods read activity, so they need the MainActivity constructor.
 */
package adhelper;

import adclient.ContentCallbackWrapper;

import adlog.AdLogger;

import android.os.RemoteException;

import app.frontpage.FullScreenAdCallback;

import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.wa;
import com.telrevo.frontpagemaker.MainActivity;

/**
 * Made as AdHelper(14), it is the builder of an ad request (AdRequestData). Made with MainActivity,
 * it is AdDialogFragment's listener: it shows the held ad when the countdown ends.
 */
public final class AdHelper {
    /**
     * Zero when built from MainActivity; neither countdown method reads it.
     */
    public final int kind;
    public final MainActivity activity;

    public AdHelper(int kind) {
        this.kind = kind;
        this.activity = null;
    }

    public AdHelper(MainActivity mainActivity) {
        this.kind = 0;
        this.activity = mainActivity;
    }

    /**
     * Shows the ad, advancing adCounter so that the next save opens the success dialog at once.
     * Its FullScreenAdCallback (kind 0) opens the success dialog when the ad is dismissed or fails
     * to show.
     */
    public final void onCountdownFinished() {
        MainActivity mainActivity = this.activity;
        ud interstitialAd = mainActivity.interstitialAd;
        // The counter is raised before anything else, so it counts this ad even when attaching the
        // callback below throws.
        ++mainActivity.adCounter;
        // A RemoteException from attaching the callback is only logged, and the show below still
        // goes ahead.
        try {
            ((wa) interstitialAd).c.setContentCallback(new ContentCallbackWrapper(new FullScreenAdCallback(mainActivity, 0)));
        } catch (RemoteException e) {
            AdLogger.warn("#007 Could not call remote method.", e);
        }
        // The callback is attached before show, so a dismissal or a failure to show reaches
        // FullScreenAdCallback.
        interstitialAd.show(mainActivity);
    }

    /** With the countdown cancelled, no ad shows and the success dialog still opens. */
    public final void onCountdownCancelled() {
        this.activity.showSuccessDialog();
    }
}

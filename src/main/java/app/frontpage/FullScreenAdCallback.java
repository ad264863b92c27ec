/*
 * Relays full-screen ad events to one of three targets chosen by kind. Kind 0 treats the target as
 * a MainActivity: when the ad is dismissed or fails to show, it drops the ad and shows the success
 * dialog, and it requests a new interstitial only after a dismissal. Kind 1 treats the target as a
 * TemplateSelectionActivity, logs each event under its tag, and clears its ad on dismissal or
 * failure. Any other kind forwards dismissal and showing to the listener's n field on the main
 * thread. A RemoteException there is logged, not thrown.
 */
package app.frontpage;

import adlog.AdLogger;

import android.os.RemoteException;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.telrevo.frontpagemaker.MainActivity;
import com.telrevo.frontpagemaker.TemplateSelectionActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ut;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;

    /**
     * Always sets kind 2, so every event takes the default branch with the given listener as
     * target.
     */
    public FullScreenAdCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener interstitialListener) {
        this.kind = 2;
        this.target = interstitialListener;
    }

    @Override
    public final void onAdDismissed() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The shown ad is cleared before a new one is requested, and the success dialog
                // comes last.
                mainActivity.interstitialAd = null;
                mainActivity.loadInterstitialAd();
                mainActivity.showSuccessDialog();
                return;
            case 1:
                TemplateSelectionActivity templateSelectionActivity = (TemplateSelectionActivity) this.target;
                String str = templateSelectionActivity.logTag;
                Log.d(str, "Ad was dismissed.");
                templateSelectionActivity.interstitialAd = null;
                return;
            default:
                ut listener = (ut) this.target;
                // checkMainThread throws off the main thread, before anything is logged or
                // forwarded.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLogger.debug("Adapter called onAdClosed.");
                try {
                    listener.n.c();
                    return;
                } catch (RemoteException e) {
                    AdLogger.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.interstitialAd = null;
                // Unlike a dismissal, a failure to show does not request a new ad.
                mainActivity.showSuccessDialog();
                return;
            case 1:
                TemplateSelectionActivity templateSelectionActivity = (TemplateSelectionActivity) this.target;
                String str = templateSelectionActivity.logTag;
                Log.d(str, "Ad failed to show.");
                templateSelectionActivity.interstitialAd = null;
                return;
            default:
                // The listener kind ignores a failed show.
                return;
        }
    }

    @Override
    public final void onAdShowed() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs no action when the ad appears.
                return;
            case 1:
                Log.d(((TemplateSelectionActivity) this.target).logTag, "Ad showed fullscreen content.");
                return;
            default:
                ut listener = (ut) this.target;
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AdLogger.debug("Adapter called onAdOpened.");
                try {
                    listener.n.q();
                    return;
                } catch (RemoteException e) {
                    AdLogger.warn("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    /**
     * Pass 0 with a MainActivity or 1 with a TemplateSelectionActivity, to match the casts in each
     * handler.
     */
    public FullScreenAdCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }
}

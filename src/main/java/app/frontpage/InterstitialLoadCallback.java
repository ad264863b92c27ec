/*
 * Receives the result of an interstitial ad load for a TemplateSelectionActivity. It stores either
 * the loaded ad or null in the activity's interstitialAd field, and on both outcomes it marks the
 * request as finished.
 */
package app.frontpage;

import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telrevo.frontpagemaker.TemplateSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final TemplateSelectionActivity activity;

    public InterstitialLoadCallback(TemplateSelectionActivity templateSelectionActivity) {
        this.activity = templateSelectionActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        TemplateSelectionActivity templateSelectionActivity = this.activity;
        // The error's message is logged under the activity's tag.
        Log.d(templateSelectionActivity.logTag, adError.message);
        templateSelectionActivity.interstitialAd = null;
        // adRequested is reset on both outcomes, so it stays true only while a load is pending.
        templateSelectionActivity.adRequested = false;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        // A null ad throws here, before the activity is touched.
        Intrinsics.checkNotNullParameter(interstitialAd, "ad");
        TemplateSelectionActivity templateSelectionActivity = this.activity;
        Log.d(templateSelectionActivity.logTag, "Ad was loaded.");
        templateSelectionActivity.interstitialAd = interstitialAd;
        templateSelectionActivity.adRequested = false;
    }
}

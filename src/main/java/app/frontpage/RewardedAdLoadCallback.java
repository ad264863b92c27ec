/*
 * Stores the result of an ad load in a MainActivity. The loaded ad goes into interstitialAd and a
 * failure leaves it null. Either way interstitialLoading is cleared.
 */
package app.frontpage;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.telrevo.frontpagemaker.MainActivity;
import com.google.android.gms.internal.ads.ud;

import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdLoadCallback extends AdLoadCallback {
    public final MainActivity activity;

    public RewardedAdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        MainActivity mainActivity = this.activity;
        // interstitialLoading is reset on both outcomes, so it stays true only while a load is
        // pending.
        mainActivity.interstitialLoading = false;
        mainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        ud rewardedAd = (ud) obj;
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = rewardedAd;
        mainActivity.interstitialLoading = false;
    }
}

/*
 * Handles a tap on a template row. Without a network it only shows the no-internet dialog. With
 * one, it logs a template_selected analytics event and starts MainActivity with the tapped
 * template's drawable id. It then shows the loaded interstitial with a kind 1 FullScreenAdCallback
 * attached or, if none is loaded, requests one. A null analytics field makes the click throw
 * instead.
 */
package app.frontpage;

import adclient.ContentCallbackWrapper;
import adclient.RemoteAdController;

import adlog.AdLogger;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telrevo.frontpagemaker.MainActivity;
import com.telrevo.frontpagemaker.TemplateSelectionActivity;
import com.google.android.gms.internal.ads.wa;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateClickListener implements View.OnClickListener {
    public final TemplateSelectionActivity activity;
    public final TemplateAdapter adapter;
    public final TemplateViewHolder holder;

    public TemplateClickListener(TemplateSelectionActivity templateSelectionActivity, TemplateAdapter templateAdapter, TemplateViewHolder templateViewHolder) {
        this.activity = templateSelectionActivity;
        this.adapter = templateAdapter;
        this.holder = templateViewHolder;
    }

    @Override
    public final void onClick(View view) {
        TemplateSelectionActivity templateSelectionActivity = this.activity;
        TemplateAdapter templateAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        if (TemplateSelectionActivity.isNetworkAvailable(templateAdapter.context)) {
            // The row's current adapter position indexes templateIds and also feeds the analytics
            // id.
            int position = viewHolder.getAdapterPosition();
            int templateId = templateAdapter.templateIds[position];
            Bundle bundle = new Bundle();
            // The logged id is derived from the position, not the drawable id. Position 0 gives 1,
            // and a position p of 1 or more gives 2p + 9, so position 1 gives 11 and position 3
            // gives 15.
            bundle.putInt("template_id", position >= 1 ? (position * 2) + 9 : position + 1);
            FirebaseAnalytics firebaseAnalytics = templateSelectionActivity.analytics;
            if (firebaseAnalytics != null) {
                h0_2 measurement = firebaseAnalytics.a;
                // The event, named template_selected with the bundle as its parameters, is passed
                // to the analytics object's a field.
                measurement.f(new q0_2(measurement, null, "template_selected", bundle, false));
                Intent intent = new Intent(templateSelectionActivity, MainActivity.class);
                // The extra is the tapped template's drawable id, which MainActivity draws.
                intent.putExtra("templateId", templateId);
                templateSelectionActivity.startActivity(intent);
                // The ad is shown only after MainActivity has been started.
                if (templateSelectionActivity.interstitialAd != null) {
                    // Kind 1 makes the callback log the ad's events and clear interstitialAd when
                    // the ad is dismissed or fails to show.
                    FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(templateSelectionActivity, 1);
                    wa adImpl = (wa) templateSelectionActivity.interstitialAd;
                    try {
                        RemoteAdController controller = adImpl.c;
                        if (controller != null) {
                            // The callback is set only when the ad's c field is non-null. A
                            // RemoteException while setting it is logged, and the ad is still
                            // shown.
                            controller.setContentCallback(new ContentCallbackWrapper(fullScreenAdCallback));
                        }
                    } catch (RemoteException e) {
                        AdLogger.warn("#007 Could not call remote method.", e);
                    }
                    InterstitialAd interstitialAd = templateSelectionActivity.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(templateSelectionActivity);
                        return;
                    }
                    return;
                }
                // With no ad loaded, the tap starts MainActivity and requests an ad that a later
                // tap can show.
                templateSelectionActivity.loadInterstitialAd();
                return;
            }
            // A null analytics field throws here, so neither MainActivity nor the ad is started.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        templateSelectionActivity.showNoInternetDialog();
    }
}

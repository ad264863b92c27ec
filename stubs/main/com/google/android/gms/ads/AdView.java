package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import adrequest.AdRequestData;

/** Stand-in for the ads SDK's banner AdView: loadAd(request) shows a plain placeholder; nothing is fetched. */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and no ad listener hears a load.
     */
    public void loadAd(AdRequestData request) {
        this.setText("Ad");
        this.setGravity(Gravity.CENTER);
        this.setBackgroundColor(Color.LTGRAY);
    }
}

package com.google.ads.mediation;

/** Stand-in for the ads SDK's mediation adapter, which builds the app's interstitial callback. */
public class AbstractAdViewAdapter {
}

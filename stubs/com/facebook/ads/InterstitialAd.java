package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt): an interstitial; see StandInAd.
 */
public class InterstitialAd extends StandInAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void play() {
        post(() -> listener.onInterstitialDisplayed(this));
        post(() -> listener.onLoggingImpression(this));
        if (click) {
            post(() -> listener.onAdClicked(this));
        }
        post(() -> listener.onInterstitialDismissed(this));
    }
}

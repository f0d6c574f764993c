package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an interstitial with no
 * network. A load answers on the main looper: a unit id that is not empty fills, an empty one
 * fails. A shown ad opens and closes on the main looper, one message each, and is then no longer
 * loaded.
 */
public class InterstitialAd {

    /** Set by a test or the example, never by the library: the viewer leaves the app from each shown ad. */
    public static boolean leaveApplication;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "loadAd " + adUnitId + ": " + request);
        handler.post(() -> {
            if (adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            } else {
                loaded = true;
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(adListener::onAdOpened);
        if (leaveApplication) {
            handler.post(adListener::onAdLeftApplication);
        }
        handler.post(adListener::onAdClosed);
    }
}

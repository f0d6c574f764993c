/*
 * Thin wrapper over the static UnityAds API for one placement. init does nothing, so readiness
 * depends on UnityAds being initialized outside this class. isAdReady checks initialization before
 * asking about the placement. show attaches no listener, so only the request event is reported.
 */
package com.prirara.ads.Interstitial;

import android.app.Activity;

import com.prirara.ads.AppsFlyerAgent;
import com.unity3d.ads.UnityAds;

public class UnityInterstitialAd implements InterstitialAd {

    private Activity activity;
    private String placementId;
    private int ecpm = 0;//没用上该值

    public UnityInterstitialAd(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }


    @Override
    public void show() {
        UnityAds.show(activity, placementId);
        AppsFlyerAgent.getInstance().eventAdRequest(1, "unity", placementId);
    }

    @Override
    public boolean isAdReady() {
        if (!UnityAds.isInitialized())
            return false;
        return UnityAds.isReady(placementId);
    }

    @Override
    public void init() {

    }

    @Override
    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }
}

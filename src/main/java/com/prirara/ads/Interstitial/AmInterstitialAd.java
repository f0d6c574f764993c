/*
 * Wraps a Google Mobile Ads interstitial for one ad unit behind the InterstitialAd contract. The
 * constructor runs init, which builds the SDK object, attaches the listener and starts the first
 * load. After that, the close callback loads the next ad, and isAdReady also requests a load
 * whenever nothing is loaded. Each SDK callback is logged and reported to AppsFlyerAgent, and a
 * successful load also calls AdvertisingBox.setAdsLoadFinish.
 */
package com.prirara.ads.Interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class AmInterstitialAd implements InterstitialAd {

    private Activity activity;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private String unitId;
    private int ecpm = 0;

    public AmInterstitialAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
        init();
    }

    @Override
    public void show() {
        // The SDK show call is made without checking readiness, so callers are expected to call
        // isAdReady first; the request event is sent only after show returns.
        interstitialAd.show();
        Logger.d("AmInterstitialAd", "AMInterstitial show: id=" + unitId);
        AppsFlyerAgent.getInstance().eventAdRequest(1, "admob", unitId);
    }

    @Override
    public boolean isAdReady() {
        if (interstitialAd.isLoaded()) {
            return true;
        } else {
            // The readiness check doubles as a reload trigger, so polling it keeps requesting ads
            // until one loads; this request is built plainly, without the debug test device that
            // loadAd adds.
            interstitialAd.loadAd(new AdRequest.Builder().build());
            Logger.d("AmInterstitialAd", "AMInterstitial show: loadAd >>> id=" + unitId);
            return false;
        }
    }

    @Override
    public void init() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.setAdListener(adListener);
        loadAd();
    }

    private void loadAd() {
        AdRequest request ;
        // In debug mode the request registers a fixed test device id; otherwise a default request
        // with no extras is sent.
        if (AdvertisingBox.getDebugMode()) {
            request = new AdRequest.Builder()
                    .addTestDevice("CCDCEB887CBA81376171E3C3F0FDA1E7")
                    .build();
        } else {
            request = new AdRequest.Builder().build();
        }
        interstitialAd.loadAd(request);
        Logger.d("AmInterstitialAd", "loadAd unitId:" + unitId);
    }

    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            Logger.d("AmInterstitialAd", "abmob InterstitialAd onAdLoaded id=" + unitId);
            AdvertisingBox.setAdsLoadFinish();
            AppsFlyerAgent.getInstance().eventAdFill(1, 1, "admob", unitId, "SUCCEEDED");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            Logger.d("AmInterstitialAd", "onAdFailedToLoad id=" + unitId + ", err:" + errorCode);
            // No retry is scheduled here; the next load comes from isAdReady or from a later
            // close.
            AppsFlyerAgent.getInstance().eventAdFill(0, 1, "admob", unitId, "error:" + errorCode);
        }

        @Override
        public void onAdOpened() {
            Logger.d("AmInterstitialAd", "onAdOpened id=" + unitId);
            AppsFlyerAgent.getInstance().eventAdShow(1, "admob", unitId);
        }

        @Override
        public void onAdClosed() {
            Logger.d("AmInterstitialAd", "onAdClosed id=" + unitId);
            // Reloading on close prepares a new ad for the following show.
            loadAd();
        }

        @Override
        public void onAdLeftApplication() {
            Logger.d("AmInterstitialAd", "onAdLeftApplication id=" + unitId);
            AppsFlyerAgent.getInstance().eventAdClick(1, "admob", unitId);
        }
    };

    @Override
    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }
}

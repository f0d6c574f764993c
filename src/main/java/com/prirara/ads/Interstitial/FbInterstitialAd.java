/*
 * Wraps an Audience Network interstitial for one placement. The constructor chooses the placement
 * id, adding a prefix in debug mode, and calls init, which creates the SDK object, attaches the
 * listener and starts loading. isAdReady checks both the loaded and the invalidated state and
 * reloads an invalidated ad. A dismissed ad reloads itself from the listener. Callbacks are logged
 * and reported to AppsFlyerAgent, and errors also set AdvertisingBox's ads state to 4.
 */
package com.prirara.ads.Interstitial;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class FbInterstitialAd implements InterstitialAd {

    private Context context;
    private com.facebook.ads.InterstitialAd interstitialAd;
    private String placementId;
    private int ecpm = 0;

    public FbInterstitialAd(Context context, String placementId) {
        this.context = context;
        if (AdvertisingBox.getDebugMode()) {
            // In debug mode the id sent to the SDK is a fixed tag, then '#', then the given id;
            // logs and events use the same prefixed id.
            this.placementId = "VID_HD_16_9_46S_APP_INSTALL#" + placementId;
        } else {
            this.placementId = placementId;
        }
        init();
    }

    @Override
    public void show() {
        interstitialAd.show();
        Logger.d("FbInterstitialAd", "show: id=" + placementId);
        AppsFlyerAgent.getInstance().eventAdRequest(1, "facebook", placementId);
    }

    @Override
    public boolean isAdReady() {
        // There are three outcomes. If nothing is loaded, it returns false and makes no new
        // request. If an ad is loaded but invalidated, it starts a reload and returns false. If an
        // ad is loaded and valid, it returns true.
        if (interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                interstitialAd.loadAd();
                Logger.d("FbInterstitialAd", "isAdReady: loadAd >>> id=" + placementId);
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init() {
        Logger.d("FbInterstitialAd", "init: placementId:" + placementId);
        interstitialAd = new com.facebook.ads.InterstitialAd(context, placementId);
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd();
    }

    private InterstitialAdListener adListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            Logger.d("FbInterstitialAd", "onInterstitialDisplayed id=" + placementId);
            AppsFlyerAgent.getInstance().eventAdShow(1, "facebook", placementId);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            Logger.d("FbInterstitialAd", "onInterstitialDismissed id=" + placementId);
            // Reloading right after dismissal prepares the next ad for the following show.
            ad.loadAd();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Logger.d("FbInterstitialAd", "onError id=" + placementId + "  err:" + adError.getErrorMessage());
            // No retry is scheduled here, unlike FbRewardAd. After a failed load, isAdReady keeps
            // returning false, because it only reloads ads that are loaded but invalidated.
            AdvertisingBox.getInstance().setAdsState(4);
            AppsFlyerAgent.getInstance().eventAdFill(0, 1, "facebook", placementId, "error:" + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Logger.d("FbInterstitialAd", "fb InterstitialAd onAdLoaded id=" + placementId);
            AdvertisingBox.setAdsLoadFinish();
            AppsFlyerAgent.getInstance().eventAdFill(1, 1, "facebook", placementId, "SUCCEEDED");
        }

        @Override
        public void onAdClicked(Ad ad) {
            Logger.d("FbInterstitialAd", "onAdClicked id=" + placementId);
            AppsFlyerAgent.getInstance().eventAdClick(1, "facebook", placementId);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    };

    @Override
    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }
}

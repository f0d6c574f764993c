/*
 * Shows AppLovin interstitials for one zone, keeping the most recently received ad in loadedAd.
 * Loads go through the SDK ad service with loadListener, which stores each received ad. show hands
 * that ad to a dialog built once in init and clears the field, and the display listener requests
 * the next ad when the dialog is hidden. A failed load leaves loadedAd null and nothing retries
 * it, so isAdReady stays false until init is called again.
 */
package com.prirara.ads.Interstitial;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class AppLovinInterstitialAd implements InterstitialAd {

    private Activity activity;
    private String zoneId;
    private AppLovinAd loadedAd;
    /**
     * Each instance has its own dialog, created with its own activity.
     */
    private AppLovinInterstitialAdDialog dialog;
    private int ecpm = 0;

    public AppLovinInterstitialAd(Activity activity, String zoneId) {
        this.activity = activity;
        this.zoneId = zoneId;
        init();
    }

    @Override
    public void show() {
        // The listener is set on every show.
        dialog.setAdDisplayListener(displayListener);
        dialog.showAndRender(loadedAd);
        // Clearing the field makes isAdReady false until the next adReceived, so one loaded ad is
        // passed to showAndRender at most once.
        loadedAd = null;
        AppsFlyerAgent.getInstance().eventAdRequest(1, "applovin", zoneId);
    }

    @Override
    public boolean isAdReady() {
        // loadedAd holds the last received ad until it is shown, and is replaced on each adReceived.
        return dialog != null && loadedAd != null;
    }

    @Override
    public void init() {
        // The guard lets init be called again to request another ad without replacing the existing
        // dialog.
        if (dialog == null) {
            dialog = com.applovin.adview.AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        }

        // Loads use the SDK instance obtained for the application context, while the dialog was
        // created with the instance for the activity.
        AppLovinSdk.getInstance(activity.getApplicationContext()).
                getAdService().loadNextAdForZoneId(zoneId, loadListener);
    }


    private AppLovinAdLoadListener loadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            loadedAd = appLovinAd;
            Logger.d("AppLovinInterstitialAd", "appLovin InterstitialAd adReceived id=" + zoneId);
            AdvertisingBox.setAdsLoadFinish();
            AppsFlyerAgent.getInstance().eventAdFill(1, 1, "appLovin", zoneId, "SUCCEEDED");
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            Logger.d("AppLovinInterstitialAd", "appLovin failedToReceiveAd id=" + zoneId + " err:" + errorCode);
            AppsFlyerAgent.getInstance().eventAdFill(0, 1, "appLovin", zoneId, "error:" + errorCode);
        }
    };

    private AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
            Logger.d("AppLovinInterstitialAd", "appLovin adDisplayed id= " + zoneId);
            AppsFlyerAgent.getInstance().eventAdShow(1, "appLovin", zoneId);
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            Logger.d("AppLovinInterstitialAd", "appLovin adHidden id=" + zoneId);
            // After a show, hiding the dialog is what requests the next ad for the zone and
            // refills loadedAd through loadListener.
            AppLovinSdk.getInstance(activity.getApplicationContext()).getAdService().loadNextAdForZoneId(zoneId, loadListener);
        }
    };

    @Override
    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }
}

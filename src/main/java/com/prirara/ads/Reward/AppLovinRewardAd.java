/*
 * Wraps an AppLovin incentivized interstitial for one zone. init creates the SDK object and
 * preloads it with loadListener. show plays the ad with a playback listener that decides the
 * reward and a display listener that preloads again when the ad is hidden. The reward outcome is
 * written to AdvertisingBox as state 1 or 3 when playback ends, and a load failure as state 2.
 */
package com.prirara.ads.Reward;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class AppLovinRewardAd implements RewardAd {

    private Activity activity;
    private String zoneId;
    private AppLovinIncentivizedInterstitial incentivizedAd;
    private int ecpm = 0;

    public AppLovinRewardAd(Activity activity, String zoneId) {
        this.activity = activity;
        this.zoneId = zoneId;
        init();
    }

    @Override
    public void show() {
        // The null argument leaves out a separate reward listener, so the reward is decided only
        // in videoPlaybackEnded.
        incentivizedAd.show(activity, null, playbackListener, displayListener);
        AdvertisingBox.getInstance().setAdsState(5);
        Logger.d("AppLovinRewardAd", "reward show: applovin");
        AppsFlyerAgent.getInstance().eventAdRequest(2, "applovin", zoneId);
    }

    @Override
    public boolean isAdReady() {
        // Readiness comes entirely from the SDK object; no reload is triggered here.
        return incentivizedAd.isAdReadyToDisplay();
    }

    @Override
    public void init() {
        incentivizedAd = AppLovinIncentivizedInterstitial.create(zoneId, AppLovinSdk.getInstance(activity));
        incentivizedAd.preload(loadListener);
    }

    private AppLovinAdLoadListener loadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            Logger.d("AppLovinRewardAd", "appLovin Rewarded adReceived!");
            AppsFlyerAgent.getInstance().eventAdFill(1, 2, "appLovin", zoneId, "SUCCEEDED");
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            Logger.d("AppLovinRewardAd", "appLovin Rewarded failedToReceiveAd error:" + errorCode);
            // A failure sets state 2 and nothing retries; the next preload happens only after an
            // ad is hidden or when init runs again.
            AdvertisingBox.getInstance().setAdsState(2);
            AppsFlyerAgent.getInstance().eventAdFill(0, 2, "appLovin", "-1", "error:" + errorCode);
        }
    };

    private AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {

        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            // Preloading on hide prepares the next ad for the same zone.
            incentivizedAd.preload(loadListener);
        }
    };

    private AppLovinAdVideoPlaybackListener playbackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd appLovinAd) {
            Logger.d("AppLovinRewardAd", "videoPlaybackBegan " + appLovinAd.getZoneId());
            // The show event fires when playback begins, since adDisplayed is left empty.
            AppsFlyerAgent.getInstance().eventAdShow(2, "applovin", zoneId);
        }

        @Override
        public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
            Logger.d("AppLovinRewardAd", "videoPlaybackEnded " + appLovinAd.getZoneId() + " wasFullyViewed:" + fullyWatched);
            // Only a fully watched video grants the reward. For example, percentViewed 80 with
            // fullyWatched false sets state 3 and sends no reward event.
            if (fullyWatched) {
                AdvertisingBox.getInstance().setAdsState(1);
                AppsFlyerAgent.getInstance().eventAdReward(zoneId);
            } else {
                AdvertisingBox.getInstance().setAdsState(3);
            }
        }
    };

    @Override
    public void setEcpm(int ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }
}

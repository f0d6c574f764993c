/*
 * Wraps a Google rewarded ad for one unit and reports its lifecycle to AdvertisingBox as numeric
 * ads states and to AppsFlyerAgent as events. Each load creates a new RewardedAd, so rewardedAd
 * points at the latest request. The close callback starts the next load, so a fresh ad is
 * requested after each show. Load results and show events arrive on two separate listener objects.
 */
package com.prirara.ads.Reward;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class AmRewardAd implements RewardAd {

    private RewardedAd rewardedAd;
    private String unitId;
    private Activity activity;
    private int ecpm = 0;

    public AmRewardAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
        init();
    }

    @Override
    public void show() {
        // The activity given to the constructor hosts the ad, and rewardListener receives the
        // open, reward and close callbacks.
        rewardedAd.show(activity, rewardListener);
        // State 5 is set right after the show call, before any callback; later callbacks set it to
        // 1 on reward and 3 on close.
        AdvertisingBox.getInstance().setAdsState(5);
        Logger.d("AmRewardAd", "reward show: admob");
        AppsFlyerAgent.getInstance().eventAdRequest(2, "admob", unitId);
    }

    @Override
    public boolean isAdReady() {
        // Unlike the interstitial wrappers, checking readiness never triggers a load.
        return rewardedAd.isLoaded();
    }

    @Override
    public void init() {
        loadAd();
    }

    private void loadAd() {
        // A new object is created for each load, since a rewarded ad object is loaded and shown
        // only once; this also replaces the one just shown.
        rewardedAd = new RewardedAd(activity, unitId);
        AdRequest request;
        if (AdvertisingBox.getDebugMode()) {
            request = new AdRequest.Builder()
                    .addTestDevice("CCDCEB887CBA81376171E3C3F0FDA1E7")
                    .build();
        } else {
            request = new AdRequest.Builder().build();
        }
        rewardedAd.loadAd(request, loadListener);
        Logger.d("AmRewardAd", "loadAd unitId:" + unitId);
    }

    private RewardedAdLoadCallback loadListener = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            Logger.d("AmRewardAd", "onRewardedAdLoaded unitId:" + unitId);
            AppsFlyerAgent.getInstance().eventAdFill(1, 2, "admob", unitId, "SUCCEEDED:");
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            Logger.d("AmRewardAd", "onRewardedAdFailedToLoad unitId:" + unitId + ", error:" + errorCode);
            // A failure sets state 2 and schedules nothing, so isAdReady stays false until init
            // runs again.
            AdvertisingBox.getInstance().setAdsState(2);
            AppsFlyerAgent.getInstance().eventAdFill(0, 2, "admob", unitId, "error:" + errorCode);
        }
    };

    private RewardedAdCallback rewardListener = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {
            Logger.d("AmRewardAd", "onRewardedAdOpened unitId:" + unitId);
            AppsFlyerAgent.getInstance().eventAdShow(2, "admob", unitId);
        }

        @Override
        public void onRewardedAdClosed() {
            Logger.d("AmRewardAd", "onRewardedAdClosed unitId:" + unitId);
            // The new load begins before state 3 is set. Because loadAd replaces rewardedAd, any
            // later isAdReady call refers to the new object.
            loadAd();
            AdvertisingBox.getInstance().setAdsState(3);
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            Logger.d("AmRewardAd", "onUserEarnedReward unitId:" + unitId);
            AdvertisingBox.getInstance().setAdsState(1);
            AppsFlyerAgent.getInstance().eventAdReward(unitId);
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

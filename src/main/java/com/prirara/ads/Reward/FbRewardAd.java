/*
 * Wraps an Audience Network rewarded video for one placement and keeps it reloading by itself.
 * init creates a main-looper Handler and the SDK object, then starts the first load. An error
 * schedules a retry after 15 or 60 seconds, and closing the video schedules a reload after 2
 * seconds. Completion, close and error set AdvertisingBox ads states 1, 3 and 4. onDestroy
 * releases the SDK object, and the delayed reloads check for that.
 */
package com.prirara.ads.Reward;

import android.app.Activity;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.utils.Logger;

public class FbRewardAd implements RewardAd {

    private RewardedVideoAd rewardedVideoAd;
    private String placementId;
    private Activity activity;
    /**
     * Set on each error and read by scheduleRetry right after, to choose the retry delay.
     */
    private boolean longRetry;
    private Handler handler;
    private int ecpm = 0;

    public FbRewardAd(Activity activity, String placementId) {
        this.activity = activity;
        if (AdvertisingBox.getDebugMode()) {
            // In debug mode a fixed tag and '#' are put before the given placement id before it
            // reaches the SDK.
            this.placementId = "VID_HD_16_9_15S_LINK#" + placementId;
        } else {
            this.placementId = placementId;
        }
        init();
    }


    @Override
    public void show() {
        // Must not be called after onDestroy, which nulls rewardedVideoAd; callers are expected to
        // check isAdReady first.
        rewardedVideoAd.show();
        Logger.d("FbRewardAd", "show: id=" + placementId);
        AppsFlyerAgent.getInstance().eventAdRequest(2, "facebook", placementId);
    }

    @Override
    public boolean isAdReady() {
        if (rewardedVideoAd.isAdLoaded()) {
            if (rewardedVideoAd.isAdInvalidated()) {
                rewardedVideoAd.loadAd();
                Logger.d("FbRewardAd", "isAdReady: loadAd >>> id=" + placementId);
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void init() {
        Logger.d("FbRewardAd", "init: placementId:" + placementId);
        // The handler is bound to the activity's main looper, so delayed reloads start on the main
        // thread.
        handler = new Handler(activity.getMainLooper());
        rewardedVideoAd = new RewardedVideoAd(activity, placementId);
        rewardedVideoAd.setAdListener(adListener);
        rewardedVideoAd.loadAd();
    }

    private RewardedVideoAdListener adListener = new RewardedVideoAdListener() {

        @Override
        public void onError(Ad ad, AdError adError) {
            Logger.d("FbRewardAd", "onError id=" + placementId + "  err:" + adError.getErrorMessage());
            AdvertisingBox.getInstance().setAdsState(4);
            AppsFlyerAgent.getInstance().eventAdFill(0, 2, "facebook", placementId, adError.getErrorMessage());
            // Error codes 1001 and 1002 select the long delay. For example, code 1001 waits 60000
            // ms before the next load, and any other code waits 15000 ms. Each error schedules
            // exactly one retry, so repeated failures keep retrying at that pace.
            longRetry = (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002);
            scheduleRetry();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Logger.d("FbRewardAd", "Rewarded video ad is loaded and ready to be displayed!");
            AppsFlyerAgent.getInstance().eventAdFill(1, 2, "facebook", placementId, "SUCCEEDED");
        }

        @Override
        public void onAdClicked(Ad ad) {
            Logger.d("FbRewardAd", "Rewarded video ad clicked!");
            AppsFlyerAgent.getInstance().eventAdClick(2, "facebook", placementId);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Logger.d("FbRewardAd", "Rewarded video ad impression logged!");
            // The show event is tied to the impression callback here, not to a display callback.
            AppsFlyerAgent.getInstance().eventAdShow(2, "facebook", placementId);
        }

        @Override
        public void onRewardedVideoCompleted() {
            Logger.d("FbRewardAd", "Rewarded video completed!");
            AdvertisingBox.getInstance().setAdsState(1);
            AppsFlyerAgent.getInstance().eventAdReward(placementId);
        }

        @Override
        public void onRewardedVideoClosed() {
            Logger.d("FbRewardAd", "Rewarded video ad closed!");
            AdvertisingBox.getInstance().setAdsState(3);
            // After a close, reloading is delayed by 2000 ms rather than started immediately.
            scheduleReload();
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
        // Pending handler tasks are not removed; when they run, they find rewardedVideoAd null and
        // skip the load.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    private void scheduleReload() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The handler already runs on the main looper, and runOnUiThread runs the task at
                // once when called from the UI thread, so this adds no further delay.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // the ad may have been destroyed while waiting
                        if (rewardedVideoAd != null) {
                            rewardedVideoAd.loadAd();
                        }
                    }
                });
            }
        }, 2000);
    }

    private void scheduleRetry() {
        // The delay is 60 * 1000 = 60000 ms when longRetry is set and 15 * 1000 = 15000 ms
        // otherwise.
        long retryStep = longRetry ? 60 * 1000 : 15 * 1000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rewardedVideoAd != null) {
                            rewardedVideoAd.loadAd();
                        }
                    }
                });
            }
        }, retryStep);
    }
}

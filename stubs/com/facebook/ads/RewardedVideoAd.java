package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt): a rewarded video; see StandInAd.
 */
public class RewardedVideoAd extends StandInAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    @Override
    void play() {
        post(() -> listener.onLoggingImpression(this));
        if (click) {
            post(() -> listener.onAdClicked(this));
        }
        post(listener::onRewardedVideoCompleted);
        post(listener::onRewardedVideoClosed);
    }
}

package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a shown rewarded ad's events.
 */
public interface RewardedAdCallback {

    void onRewardedAdOpened();

    void onRewardedAdClosed();

    void onUserEarnedReward(RewardItem rewardItem);
}

package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a rewarded load's outcome.
 */
public interface RewardedAdLoadCallback {

    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad(int errorCode);
}

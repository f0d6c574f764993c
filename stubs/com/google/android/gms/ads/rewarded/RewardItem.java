package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the reward that a viewer
 * earned. The library reads nothing from it.
 */
public interface RewardItem {
}

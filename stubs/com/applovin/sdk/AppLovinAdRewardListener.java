package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt): the reward listener that a show may
 * take. The library passes none.
 */
public interface AppLovinAdRewardListener {
}

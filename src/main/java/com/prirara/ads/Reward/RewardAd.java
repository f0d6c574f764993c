/*
 * Contract every rewarded-ad wrapper implements: the InterstitialAd operations plus activity
 * onResume, onPause and onDestroy hooks.
 */
package com.prirara.ads.Reward;

import android.app.Activity;

public interface RewardAd {

    void show();

    boolean isAdReady();

    void init();

    void setEcpm(int ecpm);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

}

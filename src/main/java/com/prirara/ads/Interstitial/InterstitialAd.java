/*
 * Contract shared by every interstitial network wrapper in this package.
 */
package com.prirara.ads.Interstitial;

public interface InterstitialAd {

    void show();

    boolean isAdReady();

    void init();

    void setEcpm(int ecpm);
}

package com.prirara.ads;

/**
 * The ad objects' shared state, read by the app. States: 1 reward earned, 2 rewarded load failed,
 * 3 closed, 4 network error, 5 rewarded ad showing.
 */
public class AdvertisingBox {

    private static final AdvertisingBox instance = new AdvertisingBox();
    private static boolean debugMode;
    private static boolean adsLoadFinish;
    private int adsState;

    public static AdvertisingBox getInstance() {
        return instance;
    }

    public static boolean getDebugMode() {
        return debugMode;
    }

    /**
     * Set by the app before it builds its ads: the Audience Network ads read it on construction.
     */
    public static void setDebugMode(boolean debugMode) {
        AdvertisingBox.debugMode = debugMode;
    }

    /**
     * Set once any interstitial has loaded.
     */
    public static void setAdsLoadFinish() {
        adsLoadFinish = true;
    }

    public static boolean isAdsLoadFinish() {
        return adsLoadFinish;
    }

    public void setAdsState(int adsState) {
        this.adsState = adsState;
    }

    public int getAdsState() {
        return adsState;
    }
}

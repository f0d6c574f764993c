package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt): the interstitial dialog. A rendered
 * ad is displayed and hidden on the main looper.
 */
public class AppLovinInterstitialAdDialog {

    private AppLovinAdDisplayListener displayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void showAndRender(AppLovinAd ad) {
        AppLovinAdDisplayListener listener = displayListener;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.adDisplayed(ad));
        handler.post(() -> listener.adHidden(ad));
    }
}

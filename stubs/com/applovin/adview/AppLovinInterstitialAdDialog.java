package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt): the interstitial dialog. A rendered
 * ad is displayed and hidden on the main looper, unless the dialog's activity is destroyed.
 */
public class AppLovinInterstitialAdDialog {

    private final Context context;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    public void showAndRender(AppLovinAd ad) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        AppLovinAdDisplayListener listener = displayListener;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.adDisplayed(ad));
        handler.post(() -> listener.adHidden(ad));
    }
}

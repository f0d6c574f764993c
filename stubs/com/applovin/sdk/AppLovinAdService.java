package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt), with no network: a load answers on
 * the main looper, a zone id that is not empty fills, an empty one fails with No Fill (204).
 */
public class AppLovinAdService {

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId.isEmpty()) {
                listener.failedToReceiveAd(204);
            } else {
                listener.adReceived(new AppLovinAd(zoneId));
            }
        });
    }
}

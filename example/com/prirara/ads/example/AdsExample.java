/*
 * Builds one Activity under Robolectric, gives it to the AppsFlyer agent and the Unity SDK, then
 * constructs four interstitials and three rewarded ads. Loads answer on the main looper, so it is
 * idled before anything is read. Each ad is then handed with its readiness and its show method to
 * show, which shows only ready ads and prints AdvertisingBox's state after each one. The result
 * goes to standard output, log lines included.
 */
package com.prirara.ads.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.prirara.ads.AdvertisingBox;
import com.prirara.ads.AppsFlyerAgent;
import com.prirara.ads.Interstitial.AmInterstitialAd;
import com.prirara.ads.Interstitial.AppLovinInterstitialAd;
import com.prirara.ads.Interstitial.FbInterstitialAd;
import com.prirara.ads.Interstitial.InterstitialAd;
import com.prirara.ads.Interstitial.UnityInterstitialAd;
import com.prirara.ads.Reward.AmRewardAd;
import com.prirara.ads.Reward.AppLovinRewardAd;
import com.prirara.ads.Reward.FbRewardAd;
import com.prirara.ads.Reward.RewardAd;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's part, under Robolectric: one interstitial and one rewarded ad of each network, each
 * shown once it is ready, with AdvertisingBox's state printed after each show. Not a test: it
 * asserts nothing, and the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    @Test
    public void run() {
        // Sends android.util.Log output, including each AppsFlyer event line, to the console so
        // the run can be read.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The agent keeps the Context that every event is tracked with, so it is set before any ad
        // can report.
        AppsFlyerAgent.getInstance().init(activity);
        // InterstitialAdTest expects a Unity ad to become ready only once the SDK is initialised
        // and the looper has run.
        UnityAds.initialize(activity, "3412345");
        InterstitialAd[] interstitials = {
                new AmInterstitialAd(activity, "ca-app-pub-5012345678901234/1122334455"),
                new AppLovinInterstitialAd(activity, "8f2c1d3e4b5a6978"),
                new FbInterstitialAd(activity, "512345678901234_612345678901234"),
                new UnityInterstitialAd(activity, "video")};
        RewardAd[] rewards = {
                new AmRewardAd(activity, "ca-app-pub-5012345678901234/5566778899"),
                new AppLovinRewardAd(activity, "1a2b3c4d5e6f7a8b"),
                new FbRewardAd(activity, "512345678901234_712345678901234")};
        // Load answers are posted to the main looper, so the ads are not expected to be ready
        // until this runs the posted tasks.
        shadowOf(getMainLooper()).idle();
        System.out.println("== loads finished: " + AdvertisingBox.isAdsLoadFinish());
        for (InterstitialAd ad : interstitials) {
            // Readiness is read before show runs, so the printed value is the one from before the
            // show.
            show(ad, ad.isAdReady(), ad::show);
        }
        for (RewardAd ad : rewards) {
            show(ad, ad.isAdReady(), ad::show);
        }
    }

    /**
     * A ready ad is shown and the looper idled, so its posted display, reward and close events all
     * run before the state is printed. A not-ready ad only prints its readiness and the current
     * state.
     */
    private static void show(Object ad, boolean ready, Runnable show) {
        System.out.println("== " + ad.getClass().getSimpleName() + " ready: " + ready);
        if (ready) {
            show.run();
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("== " + ad.getClass().getSimpleName() + " state: "
                + AdvertisingBox.getInstance().getAdsState());
    }
}

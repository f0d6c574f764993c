/*
 * Takes each interstitial network through load, show and reload by idling the main looper and
 * comparing the AppsFlyer events that result. It also covers failed loads, an invalidated Audience
 * Network ad, and Unity's need for an initialised SDK.
 */
package com.prirara.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.ads.StandInAd;
import com.prirara.ads.Interstitial.AmInterstitialAd;
import com.prirara.ads.Interstitial.AppLovinInterstitialAd;
import com.prirara.ads.Interstitial.FbInterstitialAd;
import com.prirara.ads.Interstitial.UnityInterstitialAd;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class InterstitialAdTest extends AdTestBase {

    @Test
    public void adMobLoadsShowsAndLoadsAgainAfterClose() {
        // With this switch on, the expected events include an ad_click right after ad_show.
        com.google.android.gms.ads.InterstitialAd.leaveApplication = true;
        AmInterstitialAd ad = new AmInterstitialAd(activity, "am-int");
        assertFalse(AdvertisingBox.isAdsLoadFinish());
        idle();
        assertTrue(AdvertisingBox.isAdsLoadFinish());
        assertTrue(ad.isAdReady());

        ad.show();
        idle();
        assertTrue(ad.isAdReady());
        // The first fill is from the load at construction, ad_request and ad_show come with the
        // show, and the second fill is a fresh load, which is why the ad is ready again.
        assertEquals(List.of(fill(1, 1, "admob", "am-int", "SUCCEEDED"),
                event("ad_request", 1, "admob", "am-int"),
                event("ad_show", 1, "admob", "am-int"),
                event("ad_click", 1, "admob", "am-int"),
                fill(1, 1, "admob", "am-int", "SUCCEEDED")), events());
    }

    @Test
    public void appLovinShowReportsToTheShowingInstanceAndLoadsTheNext() {
        // This extra ad's Activity is destroyed before the looper runs, and none of the events
        // expected after the log is cleared names al-0.
        ActivityController<Activity> closed = Robolectric.buildActivity(Activity.class).setup();
        new AppLovinInterstitialAd(closed.get(), "al-0");
        closed.destroy();
        AppLovinInterstitialAd first = new AppLovinInterstitialAd(activity, "al-1");
        AppLovinInterstitialAd second = new AppLovinInterstitialAd(activity, "al-2");
        assertFalse(first.isAdReady());
        idle();
        assertTrue(AdvertisingBox.isAdsLoadFinish());
        assertTrue(first.isAdReady() && second.isAdReady());

        // Drops the fill events from the first loads, so only what the two shows cause is
        // compared.
        ShadowLog.clear();
        second.show();
        // Readiness drops when show is called, before any posted event runs.
        assertFalse(second.isAdReady());
        idle();
        first.show();
        idle();
        // The network name differs by event: ad_request uses applovin, while ad_show and ad_fill
        // use appLovin. Each show is followed by a fresh fill for the same id.
        assertEquals(List.of(event("ad_request", 1, "applovin", "al-2"),
                event("ad_show", 1, "appLovin", "al-2"),
                fill(1, 1, "appLovin", "al-2", "SUCCEEDED"),
                event("ad_request", 1, "applovin", "al-1"),
                event("ad_show", 1, "appLovin", "al-1"),
                fill(1, 1, "appLovin", "al-1", "SUCCEEDED")), events());
    }

    @Test
    public void audienceNetworkLoadsShowsAndLoadsAgainAfterDismissal() {
        // StandInAd then posts onAdClicked between the impression and the dismissal, giving the
        // ad_click event.
        StandInAd.click = true;
        FbInterstitialAd ad = new FbInterstitialAd(activity, "fb-int");
        idle();
        assertTrue(AdvertisingBox.isAdsLoadFinish());
        assertTrue(ad.isAdReady());

        ad.show();
        idle();
        assertTrue(ad.isAdReady());
        assertEquals(List.of(fill(1, 1, "facebook", "fb-int", "SUCCEEDED"),
                event("ad_request", 1, "facebook", "fb-int"),
                event("ad_show", 1, "facebook", "fb-int"),
                event("ad_click", 1, "facebook", "fb-int"),
                fill(1, 1, "facebook", "fb-int", "SUCCEEDED")), events());
    }

    @Test
    public void unityIsReadyOnlyOnceTheAppHasInitializedTheSdk() {
        UnityInterstitialAd ad = new UnityInterstitialAd(activity, "video");
        // The ad exists before the SDK is initialised, and it is still not ready until the looper
        // runs.
        UnityAds.initialize(activity, "1234567");
        assertFalse(ad.isAdReady());
        idle();
        assertTrue(ad.isAdReady());

        ad.show();
        assertFalse(ad.isAdReady());
        // Only ad_request is expected before the looper runs. The last idle runs whatever the show
        // posted, without asserting on it.
        assertEquals(List.of(event("ad_request", 1, "unity", "video")), events());
        idle();
    }

    @Test
    public void failedLoadsReportUnfilledAndAdMobLoadsAgainWhenAsked() {
        // Empty ids make every load fail: AppLovin answers 204, and StandInAd answers 1001 with
        // the message No Fill, which becomes error:No Fill.
        AmInterstitialAd adMob = new AmInterstitialAd(activity, "");
        new AppLovinInterstitialAd(activity, "");
        FbInterstitialAd audienceNetwork = new FbInterstitialAd(activity, "");
        idle();
        // Failed interstitial loads leave state 4, not the 2 that RewardAdTest expects for
        // rewarded loads.
        assertEquals(4, state());
        assertFalse(audienceNetwork.isAdReady());
        assertFalse(adMob.isAdReady());
        idle();
        // No load succeeded, so the flag stays false.
        assertFalse(AdvertisingBox.isAdsLoadFinish());
        // Both adMob and audienceNetwork were asked isAdReady, yet only AdMob adds a second
        // failure event.
        assertEquals(List.of(fill(0, 1, "admob", "", "error:1"),
                fill(0, 1, "appLovin", "", "error:204"),
                fill(0, 1, "facebook", "", "error:No Fill"),
                fill(0, 1, "admob", "", "error:1")), events());
    }

    @Test
    public void audienceNetworkReloadsAnInvalidatedAd() {
        FbInterstitialAd ad = new FbInterstitialAd(activity, "fb-int");
        idle();
        // While the ad reads as invalidated, isAdReady is expected to be false. The next idle
        // brings a second fill, and the ad is ready again: two events in all.
        StandInAd.invalidated = true;
        assertFalse(ad.isAdReady());
        StandInAd.invalidated = false;
        idle();
        assertTrue(ad.isAdReady());
        assertEquals(2, events().size());
    }
}

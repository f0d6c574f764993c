/*
 * Takes each rewarded network through load, show, reward and reload, reading AdvertisingBox's
 * state between the shown ad's posted events and checking the AppsFlyer events. Further cases
 * cover a partly watched AppLovin video, Audience Network retry delays by error code, a destroyed
 * ad's pending work, and failed loads.
 */
package com.prirara.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.facebook.ads.StandInAd;
import com.prirara.ads.Reward.AmRewardAd;
import com.prirara.ads.Reward.AppLovinRewardAd;
import com.prirara.ads.Reward.FbRewardAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class RewardAdTest extends AdTestBase {

    @Test
    public void adMobRewardsThenClosesAndLoadsAFreshAd() {
        AmRewardAd ad = new AmRewardAd(activity, "am-rew");
        assertFalse(ad.isAdReady());
        idle();
        assertTrue(ad.isAdReady());

        ad.show();
        // State 5 is set at show time, before any posted event runs. Two tasks later the reward
        // has set 1, and once the rest run the close has set 3.
        assertEquals(5, state());
        runTasks(2);
        assertEquals(1, state());
        idle();
        assertEquals(3, state());
        assertTrue(ad.isAdReady());
        // AdMob's rewarded fill result is SUCCEEDED: with a colon, unlike the interstitial's.
        assertEquals(List.of(fill(1, 2, "admob", "am-rew", "SUCCEEDED:"),
                event("ad_request", 2, "admob", "am-rew"),
                event("ad_show", 2, "admob", "am-rew"),
                reward("am-rew"),
                fill(1, 2, "admob", "am-rew", "SUCCEEDED:")), events());
    }

    @Test
    public void appLovinRewardsAFullyWatchedVideoAndPreloadsAgain() {
        AppLovinRewardAd ad = new AppLovinRewardAd(activity, "al-rew");
        idle();
        assertTrue(ad.isAdReady());

        ad.show();
        assertEquals(5, state());
        // AppLovinIncentivizedInterstitial clears its ad on show, so readiness stays false until
        // the next preload answers.
        assertFalse(ad.isAdReady());
        idle();
        // After a fully watched video the state ends at 1, not the 3 that AdMob and Audience
        // Network end on.
        assertEquals(1, state());
        assertTrue(ad.isAdReady());
        assertEquals(List.of(fill(1, 2, "appLovin", "al-rew", "SUCCEEDED"),
                event("ad_request", 2, "applovin", "al-rew"),
                event("ad_show", 2, "applovin", "al-rew"),
                reward("al-rew"),
                fill(1, 2, "appLovin", "al-rew", "SUCCEEDED")), events());
    }

    @Test
    public void appLovinPartlyWatchedVideoClosesWithoutReward() {
        // The video then reports 50 percent viewed and not fully watched, and this path expects
        // state 3 with no ad_reward event.
        AppLovinIncentivizedInterstitial.leaveEarly = true;
        AppLovinRewardAd ad = new AppLovinRewardAd(activity, "al-rew");
        idle();
        ad.show();
        idle();
        assertEquals(3, state());
        assertFalse(events().contains(reward("al-rew")));
    }

    @Test
    public void audienceNetworkRewardsThenClosesAndLoadsAgainTwoSecondsLater() {
        FbRewardAd ad = new FbRewardAd(activity, "fb-rew");
        idle();
        assertTrue(ad.isAdReady());

        ad.show();
        // The two tasks are the impression and the completion, which gives state 1. Click is off,
        // so no onAdClicked is posted between them.
        runTasks(2);
        assertEquals(1, state());
        idle();
        assertEquals(3, state());
        // The reload after close is delayed: the ad is not ready right after close, and is ready
        // after two more seconds.
        assertFalse(ad.isAdReady());
        idleFor(2);
        assertTrue(ad.isAdReady());
        assertEquals(List.of(fill(1, 2, "facebook", "fb-rew", "SUCCEEDED"),
                event("ad_request", 2, "facebook", "fb-rew"),
                event("ad_show", 2, "facebook", "fb-rew"),
                reward("fb-rew"),
                fill(1, 2, "facebook", "fb-rew", "SUCCEEDED")), events());
    }

    @Test
    public void audienceNetworkRetriesAfter60sFor1001And1002And15sOtherwise() {
        StandInAd.errorCode = 1001;
        FbRewardAd noFill = new FbRewardAd(activity, "fb-1001");
        idle();
        StandInAd.errorCode = 1002;
        FbRewardAd tooFrequent = new FbRewardAd(activity, "fb-1002");
        idle();
        StandInAd.errorCode = 2000;
        FbRewardAd serverError = new FbRewardAd(activity, "fb-2000");
        idle();
        assertEquals(4, state());
        // The fill result here is StandInAd's message Error 1001, without the error: prefix the
        // interstitial uses.
        assertTrue(events().contains(fill(0, 2, "facebook", "fb-1001", "Error 1001")));

        // Cleared so the pending retries succeed.
        StandInAd.errorCode = 0;
        // After 15 s only the 2000 ad has reloaded. 45 s more, 60 in total, brings the 1001 and
        // 1002 ads.
        idleFor(15);
        assertTrue(serverError.isAdReady());
        assertFalse(noFill.isAdReady() || tooFrequent.isAdReady());
        idleFor(45);
        assertTrue(noFill.isAdReady() && tooFrequent.isAdReady());
    }

    @Test
    public void destroyedAudienceNetworkAdLoadsNothingOnAPendingReloadOrRetry() {
        FbRewardAd closed = new FbRewardAd(activity, "fb-closed");
        idle();
        // After this, closed has a reload pending from its close, and failed, with error 2000, has
        // a 15 s retry pending.
        closed.show();
        idle();
        StandInAd.errorCode = 2000;
        FbRewardAd failed = new FbRewardAd(activity, "fb-failed");
        idle();

        StandInAd.errorCode = 0;
        closed.onDestroy(activity);
        failed.onDestroy(activity);
        ShadowLog.clear();
        // 60 s covers both pending delays, yet no event is expected once both ads are destroyed.
        idleFor(60);
        assertEquals(List.of(), events());
    }

    @Test
    public void failedRewardedLoadsSetState2() {
        new AmRewardAd(activity, "");
        idle();
        assertEquals(2, state());
        // Reset so the next assertion shows that AppLovin sets 2 itself, not that AdMob's value
        // remained.
        AdvertisingBox.getInstance().setAdsState(0);
        new AppLovinRewardAd(activity, "");
        idle();
        assertEquals(2, state());
        // The AppLovin fill reports id -1, not the empty zone id passed in.
        assertEquals(List.of(fill(0, 2, "admob", "", "error:1"),
                fill(0, 2, "appLovin", "-1", "error:204")), events());
    }
}

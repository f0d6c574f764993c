/*
 * Checks that debug mode, set before any ad is built, reaches both networks. The AdMob
 * interstitial logs a request for a test device, and each Audience Network ad reports its
 * placement id with a prefix that differs between the interstitial and the rewarded ad.
 */
package com.prirara.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prirara.ads.Interstitial.AmInterstitialAd;
import com.prirara.ads.Interstitial.FbInterstitialAd;
import com.prirara.ads.Reward.FbRewardAd;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class AdvertisingBoxTest extends AdTestBase {

    @Test
    public void debugModeTagsAdMobRequestsAndPrefixesAudienceNetworkPlacements() {
        AdvertisingBox.setDebugMode(true);
        new AmInterstitialAd(activity, "am-int");
        new FbInterstitialAd(activity, "fb");
        new FbRewardAd(activity, "fb");
        idle();
        assertTrue(AdvertisingBox.isAdsLoadFinish());
        // get(0) relies on the AdMob request being the first Ads log line in the test.
        assertEquals("loadAd am-int: AdRequest for test device CC29C56C881AEABF93E4EA502F5AA7B9",
                ShadowLog.getLogsForTag("Ads").get(0).msg);
        assertEquals(List.of(fill(1, 1, "admob", "am-int", "SUCCEEDED"),
                fill(1, 1, "facebook", "VID_HD_16_9_46S_APP_INSTALL#fb", "SUCCEEDED"),
                fill(1, 2, "facebook", "VID_HD_16_9_15S_LINK#fb", "SUCCEEDED")), events());
    }
}

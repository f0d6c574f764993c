/*
 * Base for the library's Robolectric tests. Before each test it builds a fresh Activity, points
 * the AppsFlyer agent at it and sets the shared static flags and switches back. After each test it
 * destroys the Activity. The helpers drive the main looper, where load answers and shown-ad events
 * are posted. They also rebuild the lines AppsFlyerLib logs, so tests can compare events() with
 * expected strings.
 */
package com.prirara.ads;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.facebook.ads.StandInAd;
import com.unity3d.ads.UnityAds;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * An app's Activity, destroyed after each test, the shared state and the stand-ins' switches set
 * back before each test, and the main looper and AppsFlyer's events at hand.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

    protected Activity activity;
    private ActivityController<Activity> controller;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        AppsFlyerAgent.getInstance().init(activity);
        AdvertisingBox.setDebugMode(false);
        AdvertisingBox.getInstance().setAdsState(0);
        // AdvertisingBox only has a setter that makes adsLoadFinish true, so reflection is the
        // only way to put it back to false between tests.
        clear(AdvertisingBox.class, "adsLoadFinish");
        clear(UnityAds.class, "initialized");
        com.google.android.gms.ads.InterstitialAd.leaveApplication = false;
        StandInAd.errorCode = 0;
        StandInAd.invalidated = false;
        StandInAd.click = false;
        AppLovinIncentivizedInterstitial.leaveEarly = false;
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Sets a private static boolean to false. The null target works because the field is static,
     * and a wrong name throws, failing setUp.
     */
    private static void clear(Class<?> owner, String flag) throws Exception {
        Field field = owner.getDeclaredField(flag);
        field.setAccessible(true);
        field.set(null, false);
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected static void idleFor(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Runs exactly count queued tasks, so a test can stop partway through a shown ad's posted
     * events and read the state between them.
     */
    protected static void runTasks(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
    }

    protected static int state() {
        return AdvertisingBox.getInstance().getAdsState();
    }

    /** The in-app events that reached AppsFlyer, as its stand-in logs them. */
    protected static List<String> events() {
        // Each message is the event name plus the values map's toString. LinkedHashMap keeps
        // insertion order, which lets the helpers below write the keys in a fixed order.
        return ShadowLog.getLogsForTag("AppsFlyer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    protected static String event(String name, int adType, String network, String id) {
        return name + " {ad_type=" + adType + ", network=" + network + ", id=" + id + "}";
    }

    /**
     * Key order matches eventAdFill: ad_type, network and id first, then filled and result.
     */
    protected static String fill(int filled, int adType, String network, String id, String result) {
        return "ad_fill {ad_type=" + adType + ", network=" + network + ", id=" + id
                + ", filled=" + filled + ", result=" + result + "}";
    }

    protected static String reward(String id) {
        return "ad_reward {id=" + id + "}";
    }
}

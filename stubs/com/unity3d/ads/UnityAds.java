package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt), with no network. The app's
 * initialize finishes on the main looper for a game id that is not empty; from then on a placement
 * id that is not empty is ready. A shown placement is not ready until the SDK has loaded its next
 * ad, on the main looper.
 */
public class UnityAds {

    private static boolean initialized;
    private static final Set<String> showing = new HashSet<>();

    public static void initialize(Activity activity, String gameId) {
        new Handler(Looper.getMainLooper()).post(() -> initialized = !gameId.isEmpty());
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isReady(String placementId) {
        return initialized && !placementId.isEmpty() && !showing.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (isReady(placementId)) {
            showing.add(placementId);
            new Handler(Looper.getMainLooper()).post(() -> showing.remove(placementId));
        }
    }
}

package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt): what its interstitial and
 * rewarded video share, with no network. A load answers on the main looper: a placement id that is
 * not empty fills, an empty one fails with No Fill (1001). A shown ad plays its events on the main
 * looper and is then no longer loaded. The switches are set by a test or the example, never by the
 * library.
 */
public abstract class StandInAd<L extends AdListener> implements Ad {

    /** When not 0, every load fails with this error code. */
    public static int errorCode;
    /** Loaded ads have gone stale. */
    public static boolean invalidated;
    /** The viewer clicks each shown ad. */
    public static boolean click;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    protected L listener;
    private boolean loaded;

    protected StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        handler.post(() -> {
            if (placementId.isEmpty()) {
                listener.onError(this, new AdError(1001, "No Fill"));
            } else if (errorCode != 0) {
                listener.onError(this, new AdError(errorCode, "Error " + errorCode));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            play();
        }
    }

    /**
     * Posts a shown ad's events in order, each as its own message.
     */
    abstract void play();

    void post(Runnable event) {
        handler.post(event);
    }

    /**
     * Drops the ad and the events it has not yet delivered.
     */
    public void destroy() {
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}

package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (an ad service, not rebuilt): an ad, as its listener sees it.
 */
public interface Ad {

    void loadAd();
}

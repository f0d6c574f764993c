package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a request, which may be
 * tagged with a test device.
 */
public class AdRequest {

    /** The error of a load for an empty unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final String testDevice;

    private AdRequest(String testDevice) {
        this.testDevice = testDevice;
    }

    @Override
    public String toString() {
        return testDevice == null ? "AdRequest" : "AdRequest for test device " + testDevice;
    }

    public static class Builder {

        private String testDevice;

        public Builder addTestDevice(String deviceId) {
            testDevice = deviceId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevice);
        }
    }
}

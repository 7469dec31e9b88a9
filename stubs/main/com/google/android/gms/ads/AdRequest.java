// Stand-in for the ad service's request and its builder.
package com.google.android.gms.ads;

public class AdRequest {

    /** The emulator's test device id. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        public Builder addTestDevice(String device) {
            // The device is ignored here; the library's builder records it.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for the ad service's request.
package com.google.android.gms.ads;

public class b_2 {

    /** The emulator's test device id. */
    public static final String a = "emulator";
}

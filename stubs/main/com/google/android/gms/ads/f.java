// Stand-in for the ad service's interstitial: it takes a unit id and a request, and is never ready.
package com.google.android.gms.ads;

import android.content.Context;

public class f {

    public f(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
    }

    /** Loads a request. */
    public void a(b_2 request) {
    }

    /** Whether an ad is ready to show. */
    public boolean a() {
        return false;
    }

    /** Shows the ad. */
    public void b() {
    }
}

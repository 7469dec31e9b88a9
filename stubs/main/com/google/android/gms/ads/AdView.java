// Stand-in for the ad service's banner: a plain grey placeholder that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFBDBDBD);
    }

    /** No ad service here, so nothing is shown. */
    public void loadAd(AdRequest request) {
    }
}

// Stand-in for Google Mobile Ads' AdView (play-services-ads is not served here, and an ad service
// is not rebuilt): a plain grey banner placeholder with the word "Ad", usable in a layout.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    /**
     * Requests nothing; the real AdView loads an ad and shows it.
     */
    public void loadAd(AdRequest adRequest) {
    }
}

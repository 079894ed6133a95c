// Stand-in for the Audience Network SDK's AdChoices view (com.facebook.ads.AdOptionsView).
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    /**
     * The ad and layout are ignored; the real view draws the AdChoices icon tied to that ad.
     */
    public AdOptionsView(Context context, NativeAd ad, NativeAdLayout layout) {
        super(context);
        setText("AdChoices");
    }
}

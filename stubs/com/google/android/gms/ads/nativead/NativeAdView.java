// Stand-in for the Google Mobile Ads native ad view (com.google.android.gms.ads.nativead.NativeAdView):
// a plain container; setting an ad logs its impression under the tag "Ads".
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setStarRatingView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setMediaView(MediaView view) {
    }

    /**
     * Only logs the headline here, while the real view also registers the ad with its asset views.
     */
    public void setNativeAd(NativeAd ad) {
        Log.i("Ads", "Impression: " + ad.getHeadline());
    }
}

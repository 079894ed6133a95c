// Stand-in for the Google Mobile Ads native ad (com.google.android.gms.ads.nativead.NativeAd):
// placeholder assets, the headline naming its ad unit. While textOnly is set (only a test sets it),
// ads come with their texts alone, without star rating, icon or media.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    public static boolean textOnly;
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    /**
     * Rating, icon and media are always present unless textOnly is set, whereas real ads may lack
     * any of them.
     */
    public Double getStarRating() {
        return textOnly ? null : 4.5;
    }

    public String getAdvertiser() {
        return "Test advertiser";
    }

    public Image getIcon() {
        return textOnly ? null : new Image();
    }

    public MediaContent getMediaContent() {
        return textOnly ? null : new MediaContent();
    }

    public void destroy() {
        // Nothing is held for a placeholder ad.
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(Color.BLUE);
        }
    }
}

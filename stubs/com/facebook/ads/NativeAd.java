// Stand-in for the Audience Network SDK's native ad (com.facebook.ads.NativeAd): once filled, its
// texts name the placement id; registering fills the media and icon views with placeholders.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeAd implements Ad {
    private final String id;
    private NativeAdListener listener;
    private boolean loaded;
    private List<View> clickable = Collections.emptyList();

    public NativeAd(Context context, String placementId) {
        id = placementId;
    }

    public LoadConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadConfig<>(this, id);
    }

    public void loadAd(LoadConfig<NativeAdListener> config) {
        listener = config.listener;
        config.run(() -> loaded = true);
    }

    private String text(String s) {
        return loaded ? s : null;
    }

    public String getAdvertiserName() {
        return text("Advertiser of " + id);
    }

    public String getAdBodyText() {
        return text("Sample native ad for placement " + id);
    }

    public String getAdSocialContext() {
        return text("Audience Network");
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return text("Learn more");
    }

    public String getSponsoredTranslation() {
        return text("Sponsored");
    }

    /**
     * No impression is ever reported and onMediaDownloaded never fires here, while the real SDK
     * calls onLoggingImpression once the ad is seen.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickableViews) {
        media.fill("Media " + id);
        icon.fill("Ad");
        clickable = clickableViews;
        for (View v : clickable) {
            v.setOnClickListener(c -> listener.onAdClicked(this));
        }
    }

    public void unregisterView() {
        for (View v : clickable) {
            v.setOnClickListener(null);
        }
        clickable = Collections.emptyList();
    }
}

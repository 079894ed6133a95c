/*
 * Loads one Facebook Audience Network native ad and shows it once it arrives. loadNativeAd starts
 * an asynchronous request. When that ad loads, the listener shows the card, hides the given linear
 * layout and calls bindNativeAd. bindNativeAd inflates a layout into the NativeAdLayout, fills it
 * from the ad and registers its views for interaction. The ad and the inflated layout live in
 * static fields, so every call shares them and each new load replaces the previous ad. Errors,
 * clicks and impressions are received but not acted on.
 */
package com.lanviria.qualitywallpaper.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.lanviria.qualitywallpaper.R;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdLoader {
    /**
     * Most recently requested ad; each loadNativeAd call overwrites it.
     */
    private static NativeAd nativeAd;

    /**
     * Layout inflated by the latest bindNativeAd call.
     */
    private static LinearLayout adLayout;

    public static void loadNativeAd(final Activity activity, NativeAdLayout nativeAdLayout, CardView cardView, LinearLayout linearLayout) {

        // The placement id comes from a string resource.
        nativeAd = new NativeAd(activity, activity.getString(R.string.NATIVE_ID_FACEBOOK));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Drops stale callbacks: if a later loadNativeAd call has replaced nativeAd, this
                // callback's ad no longer matches and is not bound.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                cardView.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                bindNativeAd(nativeAd, activity, nativeAdLayout);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };
        // The listener is attached through the load config and runs after loadAd returns, once the
        // request finishes.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private static void bindNativeAd(NativeAd nativeAd, Activity activity, NativeAdLayout nativeAdLayout) {
        // Clears any views registered earlier for this ad before the new ones are registered
        // below.
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the view is added explicitly on the next line.
        adLayout = (LinearLayout) inflater.inflate(R.layout.faceboob_native, nativeAdLayout, false);
        // Each bind adds another child to nativeAdLayout; earlier children are left in place.
        nativeAdLayout.addView(adLayout);

        // Looked up on adLayout, so the AdChoices view goes into this ad's own layout.
        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        // Emptying the container first keeps exactly one AdOptionsView in it, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);

        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);

        com.facebook.ads.MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);

        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);

        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);

        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);

        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action, the button is made INVISIBLE, so it still takes up its space,
        // unlike GONE.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are clickable; media and icon go to
        // registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}

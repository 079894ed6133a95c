/*
 * Feeds a RecyclerView with wallpaper thumbnails and native ad rows. Each integer n in the list
 * names a drawable "b" + n. An ad row appears after every 28 thumbnails, and getItemViewType
 * places these rows at every position where (position + 1) % 29 == 0. Thumbnail binding and
 * RecyclerTouchListener both map an adapter position back to a list index with position - position
 * / 29. Ad rows go either to AdManager for Facebook or to an AdMob native ad loaded during the
 * bind.
 */
package com.lanviria.qualitywallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.NativeAdLayout;
import com.lanviria.qualitywallpaper.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be an Activity: the constructor only accepts one, and onBindViewHolder casts it back.
     */
    private Context context;
    /**
     * Drawable numbers in display order; the list is used directly, not copied here.
     */
    private List<Integer> items;


    /**
     * Holder for view type 0, the thumbnail rows.
     */
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }

    /**
     * Holder for view type 1, the ad rows. Field initializers run after super(v), so itemView is
     * already set when these findViewById calls run.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {

        NativeAdView adView = itemView.findViewById(R.id.native_ad_layout);
        TextView headlineView = itemView.findViewById(R.id.ad_headline);
        TextView advertiserView = itemView.findViewById(R.id.ad_advertiser);
        MediaView mediaView = itemView.findViewById(R.id.ad_media);
        TextView bodyView = itemView.findViewById(R.id.ad_body);
        ImageView iconView = itemView.findViewById(R.id.ad_app_icon);
        Button ctaButton = itemView.findViewById(R.id.ad_call_to_action);
        RatingBar starRatingBar = itemView.findViewById(R.id.ad_stars);
        TextView storeView = itemView.findViewById(R.id.ad_store);
        TextView priceView = itemView.findViewById(R.id.ad_price);
        CardView cardView = itemView.findViewById(R.id.card);
        LinearLayout container = itemView.findViewById(R.id.layout);
        NativeAdLayout facebookAdLayout = itemView.findViewById(R.id.native_applovin);
        /**
         * AdMob ad currently shown in this row; null until the first load, and destroyed when a
         * newer ad replaces it.
         */
        NativeAd nativeAd;

        private AdViewHolder(View v) {
            super(v);
        }
    }

    public GalleryAdapter(Activity context, List<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Example: 58 items give 58 + 57/28 = 60 positions, with ad rows at 28 and 57. An empty
        // list returns 0 either way.
        if (items.size() > 0) {
            // one extra slot for every 28 items after the first, used for ads
            return items.size() + (items.size() - 1) / 28;
        } else
            return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 28 gives 29 % 29 == 0, so it is an ad row, as are 57 and 86; every
        // other position is a thumbnail.
        if ((position + 1) % 29 == 0)
            return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            // The network is read from a string resource on each bind; any value other than
            // "facebook", ignoring case, goes to the AdMob branch.
            if (context.getString(R.string.AdsNetwork).equalsIgnoreCase("facebook")) {

                // For Facebook, the row's ad layout, card and container are handed to
                // AdManager.showNativeAd.
                AdManager.showNativeAd((Activity) context, ((AdViewHolder) holder).facebookAdLayout, ((AdViewHolder) holder).cardView, ((AdViewHolder) holder).container);

            } else if (context.getString(R.string.NATIVE_ID_ADMOB) != null) {
                // A new AdLoader and request are created on every bind of an ad row, so scrolling
                // back to a row starts another load.
                AdLoader adLoader = new AdLoader.Builder(this.context, context.getString(R.string.NATIVE_ID_ADMOB))
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                            //OnNativeAdLoadedListener implementation.
                            @Override
                            public void onNativeAdLoaded(NativeAd ad) {
                                // The ad this row held before is replaced, so it is released.
                                if (((AdViewHolder) holder).nativeAd != null)
                                    ((AdViewHolder) holder).nativeAd.destroy();
                                ((AdViewHolder) holder).nativeAd = ad;
                                ((AdViewHolder) holder).adView.setVisibility(View.VISIBLE);
                                ((AdViewHolder) holder).cardView.setVisibility(View.VISIBLE);
                                // Media, star rating and icon are set only when the ad has them.
                                try {
                                    if (ad.getMediaContent() != null)
                                        ((AdViewHolder) holder).mediaView.setMediaContent(ad.getMediaContent());
                                    ((AdViewHolder) holder).headlineView.setText(ad.getHeadline());
                                    ((AdViewHolder) holder).bodyView.setText(ad.getBody());
                                    ((AdViewHolder) holder).ctaButton.setText(ad.getCallToAction());
                                    if (ad.getStarRating() != null)
                                        ((AdViewHolder) holder).starRatingBar.setRating((float) ad.getStarRating().doubleValue());
                                    ((AdViewHolder) holder).advertiserView.setText(ad.getAdvertiser());
                                    if (ad.getIcon() != null)
                                        ((AdViewHolder) holder).iconView.setImageDrawable(ad.getIcon().getDrawable());

                                    //set view to native ad object
                                    ((AdViewHolder) holder).adView.setHeadlineView(((AdViewHolder) holder).headlineView);
                                    ((AdViewHolder) holder).adView.setBodyView(((AdViewHolder) holder).bodyView);
                                    ((AdViewHolder) holder).adView.setCallToActionView(((AdViewHolder) holder).ctaButton);
                                    ((AdViewHolder) holder).adView.setIconView(((AdViewHolder) holder).iconView);
                                    ((AdViewHolder) holder).adView.setStarRatingView(((AdViewHolder) holder).starRatingBar);
                                    ((AdViewHolder) holder).adView.setAdvertiserView(((AdViewHolder) holder).advertiserView);
                                    ((AdViewHolder) holder).adView.setMediaView(((AdViewHolder) holder).mediaView);

                                    //set native ad object to adview
                                    ((AdViewHolder) holder).adView.setNativeAd(ad);
                                } catch (Exception e) {
                                    // An exception while filling the views is only printed, and
                                    // the row keeps whatever was set before it.
                                    e.printStackTrace();
                                }
                            }
                        })
                        .withAdListener(new AdListener() {
                            //On Ad Failed To Load
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                // Methods in the NativeAdOptions.Builder
                                // class can be used here to specify
                                // individual options settings.
                                .build())
                        .build();
                //ad load request
                adLoader.loadAd(new AdRequest.Builder().build());

            }
        } else {
            String resourceName;
            // Subtracts the ad rows above this position. Example: position 27 stays 27, position
            // 29 becomes 29 - 1 = 28, and position 30 becomes 29.
            Integer realPosition = position - position / 29;
            resourceName = "b" + items.get(realPosition);
            // getIdentifier returns 0 when no drawable has that name in the app package.
            int id = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
            // Glide loads a half-size thumbnail first and skips both the disk and memory caches,
            // so every bind decodes the drawable again.
            Glide.with(context).load(id).thumbnail(.5f).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(((ThumbnailViewHolder) holder).thumbnail);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.gallery_thumbnail, parent, false);
            return new ThumbnailViewHolder(view);

        } else if (viewType == 1) {
            View view = layoutInflater.inflate(R.layout.native_ad, parent, false);
            return new AdViewHolder(view);
        }
        // Reached only for view types other than 0 and 1, which getItemViewType never returns.
        return null;
    }

    /**
     * Turns taps and long presses on thumbnails into ItemClickListener calls; ad rows report none.
     * The value it gets for the touched child goes through the same value - value/29 mapping used
     * for thumbnails.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ItemClickListener listener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ItemClickListener listener) {
            this.listener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report the finished tap,
                    // and onInterceptTouchEvent uses that as its click test.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    // Long presses on ad rows (type 1) are ignored.
                    if (child != null && listener != null && recyclerView.getChildViewHolder(child).getItemViewType() == 0) {
                        Integer touchedItemPosition = recyclerView.getChildAdapterPosition(child);
                        // Example: adapter position 58 gives 58 - 58 / 29 = 56.
                        touchedItemPosition = touchedItemPosition - recyclerView.getChildAdapterPosition(child) / 29;
                        listener.onItemLongClick(child, touchedItemPosition);
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because && short-circuits, the gesture detector only sees events that land on a
            // child while a listener is set.
            if (child != null && listener != null && gestureDetector.onTouchEvent(e) && rv.getChildViewHolder(child).getItemViewType() == 0) {
                Integer touchedItemPosition = rv.getChildAdapterPosition(child);
                touchedItemPosition = touchedItemPosition - rv.getChildAdapterPosition(child) / 29;
                listener.onItemClick(child, touchedItemPosition);
            }
            // Always returns false, so the RecyclerView keeps handling scrolls and its children
            // still get the touch.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * The positions passed to both methods are list indexes with the ad rows already removed.
     */
    public interface ItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}

/*
 * Chooses and drives one of three ad SDKs at runtime by reading the AdsNetwork string resource:
 * "ironsource" and "facebook" (compared ignoring case) select those libraries, and any other value
 * falls through to Google Mobile Ads (AdMob). Static methods load banners into a view with id
 * bannerContainer, preload or show interstitials, and run the AdMob consent lookup and form, which
 * decide between standard and non-personalized requests. All state sits in static fields, so
 * cached ads, the consent form and the two call counters are shared by every caller in the
 * process. The AdMob interstitial is preloaded by loadInterstitialAd or the consent path and read
 * by maybeShowInterstitialEverySeven, while the other show methods fetch a fresh ad each time.
 * showAdThenStart is the only method here that calls IronSource.init.
 */
package com.lanviria.qualitywallpaper.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.lanviria.qualitywallpaper.R;
import com.lanviria.qualitywallpaper.activity.MainActivity;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Has only static members, so every activity that calls in reads and replaces the same cached ads,
 * counters and consent form.
 */
public class AdManager {

    /**
     * Written by loadConsentForm and read by showConsentForm; until loadConsentForm has run it is
     * null and showConsentForm only logs.
     */
    public static ConsentForm consentForm;
    /**
     * Parsed into a URL by loadConsentForm each time a consent form is built; a value that cannot
     * be parsed leaves the form with a null URL.
     */
    public static String privacyPolicyUrl = "https://privacy-policy.example/policy";
    /**
     * Sent as the single entry of the publisher id array in requestConsentStatus.
     */
    public static String adMobPublisherId = "pub-0000000000000000";
    /**
     * Replaced with a new instance on every Facebook show call; the load listeners read this field
     * back rather than a local copy.
     */
    static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Holds the most recent Facebook banner created by either loadBannerAd or loadBannerAdInView.
     */
    static com.facebook.ads.AdView facebookBanner;
    /**
     * The one tracked ironSource banner; each ironSource banner load destroys the value held here
     * before storing the new banner.
     */
    public static IronSourceBannerLayout ironSourceBanner;
    /**
     * Cached AdMob interstitial; null means none has loaded yet, the last load failed or the last
     * ad was shown. loadInterstitialAd requests one only while this is null, and
     * maybeShowInterstitialEverySeven shows it only while it is non-null.
     */
    private static InterstitialAd adMobInterstitial;
    /**
     * Holds only the latest AdMob banner; each AdMob banner load creates a new AdView and
     * overwrites this field.
     */
    private static AdView adMobBanner;
    /**
     * Counts calls to maybeShowInterstitialEverySeven. Being static and never reset here, the
     * count carries across activities for the life of the process.
     */
    private static int sevenCounter;
    /**
     * Counts calls to maybeShowInterstitialEveryFourteen, with the same process-wide lifetime as
     * sevenCounter.
     */
    private static int fourteenCounter;

    /**
     * Every branch waits 4000 ms, then starts the given intent and finishes the current activity,
     * so the calling screen stays up for four seconds. The branches differ only in when
     * loadInterstitialAd runs: inside the delayed runnable before the start for facebook, straight
     * away after SDK init for ironSource so the load overlaps the wait, and inside the runnable
     * after finish for AdMob. No ad is shown here.
     */
    public static void showAdThenStart(final Activity activity, final Intent intent) {
        // Runs for every AdsNetwork value, not only the facebook setting.
        AudienceNetworkAds.initialize(activity);
        if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("facebook")) {
            // The no-argument Handler binds to the calling thread's Looper, so this method needs a
            // thread that has one, normally the main thread, and the runnable later runs on that
            // same thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterstitialAd(activity);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }, 4000);
        } else if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("ironsource")) {
            IronSource.i(true);
            // Initialises ironSource with the app key from resources before loadInterstitialAd
            // issues IronSource.loadInterstitial, which uses the initialised SDK.
            IronSource.init(activity, activity.getString(R.string.IRONSOURCE_APP_KEY));
            loadInterstitialAd(activity);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(intent);
                    activity.finish();
                }
            }, 4000);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(intent);
                    activity.finish();
                    // Here the load is requested after the next activity has been started; its
                    // callback fills adMobInterstitial for later show calls.
                    loadInterstitialAd(activity);
                }
            }, 4000);
        }
    }

    /**
     * Tag for the consent log lines, taken from MainActivity's simple class name rather than this
     * class.
     */
    private static String logTag = MainActivity.class.getSimpleName();

    /**
     * Gives other classes in the package the same tag that the consent logging uses.
     */
    static String getLogTag() {
        return logTag;
    }

    /**
     * Called from the consent form's onConsentFormLoaded callback, so a form built by
     * loadConsentForm is displayed as soon as it finishes loading.
     */
    static void showConsentFormWhenLoaded() {
        AdManager.showConsentForm();
    }

    /**
     * Consent result mapping. PERSONALIZED loads only a standard banner. NON_PERSONALIZED loads a
     * non-personalized banner and interstitial. UNKNOWN depends on isRequestLocationInEeaOrUnknown():
     * when it is true, it also opens the consent form.
     */
    public static void requestConsentStatus(final Activity activity) {
        // requestConsentInfoUpdate answers asynchronously; every branch of the listener then adds
        // an AdMob banner to the activity's bannerContainer, so the activity's layout must still
        // contain that view when the answer arrives.
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        String[] publisherIds = {adMobPublisherId};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        Log.d(logTag, "Showing Personalized ads");
                        // Personalized consent loads a banner only; adMobInterstitial is left as
                        // it was.
                        loadBannerAdOnly(activity);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(logTag, "Showing Non-Personalized ads");
                        loadNonPersonalizedAds(activity);
                        break;
                    case UNKNOWN:
                        Log.d(logTag, "Requesting Consent");
                        // When isRequestLocationInEeaOrUnknown() is false, an UNKNOWN status falls back to
                        // the standard banner with no consent form.
                        if (ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                            loadNonPersonalizedAds(activity);
                            loadConsentForm(activity);
                        } else {
                            loadBannerAdOnly(activity);
                        }
                        break;
                    // Any status other than the three named ones gets the standard banner.
                    default:
                        loadBannerAdOnly(activity);
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed status lookup follows the same isRequestLocationInEeaOrUnknown() check as
                // the UNKNOWN case, but never opens the consent form.
                if (ConsentInformation.getInstance(activity.getBaseContext()).isRequestLocationInEeaOrUnknown()) {
                    loadNonPersonalizedAds(activity);
                } else {
                    loadBannerAdOnly(activity);
                }
            }
        });
    }

    /**
     * Builds a new Bundle on each call with the AdMob network extra "npa" set to "1", which asks
     * for non-personalized ads; each request gets its own bundle.
     */
    private static Bundle buildNonPersonalizedExtras() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Adds a banner to the bannerContainer of the activity's own layout. ironSource and Facebook
     * banners are loaded directly, while any other setting goes through requestConsentStatus, so
     * the AdMob banner appears only after the asynchronous consent lookup and that path may also
     * preload an interstitial.
     */
    public static void loadBannerAd(final Activity activity) {
        if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("ironsource")) {
            // Only one ironSource banner is tracked. The previous one is passed to destroyBanner
            // before the field is replaced; on the first call that value is the static default null.
            IronSource.destroyBanner(ironSourceBanner);
            // findViewById returns null when the layout has no view with id bannerContainer, and
            // the addView call would then throw a NullPointerException.
            RelativeLayout bannerContainer = activity.findViewById(R.id.bannerContainer);
            ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
            bannerContainer.addView(ironSourceBanner);
            IronSource.loadBanner(ironSourceBanner);
        } else if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("facebook")) {
            try {
                // Any exception thrown while building the view, adding it or starting the load is
                // caught and printed, leaving no banner in place.
                facebookBanner = new com.facebook.ads.AdView(activity, activity.getString(R.string.BANNER_ID_FACEBOOK), AdSize.BANNER_HEIGHT_50);
                // Find the Ad Container
                final RelativeLayout adContainer = activity.findViewById(R.id.bannerContainer);
                // Add the ad view to your activity layout
                adContainer.addView(facebookBanner);
                // Request an ad
                com.facebook.ads.AdListener facebookListener = new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The container is made visible only when an ad arrives; onError leaves
                        // its visibility untouched.
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(facebookListener).build());
            } catch (Exception error) {
                error.printStackTrace();
            }
        } else {
            // AdMob banners from this method depend on the consent answer: standard,
            // non-personalized, or non-personalized plus a consent form.
            requestConsentStatus(activity);
        }
    }

    /**
     * Same as loadBannerAd, except that bannerContainer is looked up inside the given view instead
     * of the activity's content, while the activity still supplies the context and string
     * resources. The AdMob branch here skips the consent lookup and sends a standard request with
     * no "npa" extra.
     */
    public static void loadBannerAdInView(final Activity activity, final View view) {
        if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("ironsource")) {
            // Same single-banner rule as loadBannerAd: the previously tracked ironSource banner is
            // destroyed before a new one is created.
            IronSource.destroyBanner(ironSourceBanner);
            RelativeLayout bannerContainer = view.findViewById(R.id.bannerContainer);
            ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
            bannerContainer.addView(ironSourceBanner);
            IronSource.loadBanner(ironSourceBanner);
        } else if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("facebook")) {
            try {
                facebookBanner = new com.facebook.ads.AdView(activity, activity.getString(R.string.BANNER_ID_FACEBOOK), AdSize.BANNER_HEIGHT_50);
                // Find the Ad Container
                final RelativeLayout adContainer = view.findViewById(R.id.bannerContainer);
                // Add the ad view to your activity layout
                adContainer.addView(facebookBanner);
                // Request an ad
                com.facebook.ads.AdListener facebookListener = new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };
                facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(facebookListener).build());
            } catch (Exception error) {
                error.printStackTrace();
            }
        } else {
            // Builds the AdMob banner directly, with the standard-size BANNER format and the ad
            // unit from resources.
            adMobBanner = new AdView(activity);
            adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adMobBanner.setAdUnitId(activity.getString(R.string.BANNER_ID_ADMOB));
            RelativeLayout bannerContainer = view.findViewById(R.id.bannerContainer);
            bannerContainer.addView(adMobBanner);
            AdRequest adRequest = new AdRequest.Builder().build();
            adMobBanner.loadAd(adRequest);
        }
    }

    /**
     * Preloads an interstitial for later display. For ironSource it installs a listener that
     * reloads after each close or show failure and starts a load. For AdMob it requests an ad only
     * when none is cached. Facebook interstitials are instead created on demand by the show
     * methods, which is why the second branch excludes that setting.
     */
    public static void loadInterstitialAd(final Activity activity) {
        if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("ironsource")) {
            // Replaces whatever ironSource interstitial listener was set before. The show methods
            // remove this listener and install their own, whose close and failure callbacks call
            // back into this method and so install this listener again.
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {

                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError error) {

                }

                @Override
                public void onInterstitialAdOpened() {

                }

                @Override
                public void onInterstitialAdClosed() {
                    // Requests the next ad as soon as one closes, so isInterstitialReady can be
                    // true at the next show attempt.
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError error) {
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdClicked() {

                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                }
            });
            IronSource.loadInterstitial();
        } else if (!activity.getString(R.string.AdsNetwork).equalsIgnoreCase("facebook")) {
            // A cached ad is never replaced here; only a null field leads to a new request.
            if (adMobInterstitial == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(activity, activity.getString(R.string.INTERS_ID_ADMOB), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // Stored for maybeShowInterstitialEverySeven, which is the method
                                // that shows a preloaded AdMob ad.
                                adMobInterstitial = interstitialAd;
                                Log.i("Mediation", "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.i("Mediation", loadAdError.getMessage());
                                // Clearing the field on failure lets the next call to this method
                                // retry.
                                adMobInterstitial = null;
                            }
                        });
            }
        }
    }

    /**
     * Increments the shared counter and acts only when it is a multiple of 14: calls 1 to 13 do
     * nothing, call 14 tries to show an ad, and the next attempt is call 28. In that case it
     * behaves like showInterstitialAd: ironSource shows a ready ad, while Facebook and AdMob load
     * a fresh ad behind a blocking progress dialog and show it on arrival.
     */
    public static void maybeShowInterstitialEveryFourteen(final Activity activity) {
        fourteenCounter++;
        if (fourteenCounter % 14 == 0) {
            // The dialog cannot be cancelled by Back or by an outside touch, so it stays up until
            // a load callback dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.Custom);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("ironsource")) {
                // ironSource never waits for a load here, so the dialog is closed at once.
                progressDialog.dismiss();
                // When isInterstitialReady() is false, nothing is shown this turn. A load is requested
                // instead.
                if (IronSource.isInterstitialReady()) {
                    // Removing and then setting the listener means only this listener's callbacks
                    // handle the show that follows.
                    IronSource.removeInterstitialListener();
                    IronSource.setInterstitialListener(new InterstitialListener() {
                        @Override
                        public void onInterstitialAdReady() {

                        }

                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError error) {

                        }

                        @Override
                        public void onInterstitialAdOpened() {
                        }

                        // Both onInterstitialAdClosed() and onInterstitialAdShowFailed() start a new
                        // load, so another interstitial is requested after this one.
                        @Override
                        public void onInterstitialAdClosed() {
                            loadInterstitialAd(activity);
                        }

                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError error) {
                            loadInterstitialAd(activity);
                        }

                        @Override
                        public void onInterstitialAdClicked() {

                        }

                        @Override
                        public void onInterstitialAdShowSucceeded() {
                        }
                    });
                    IronSource.showInterstitial();
                } else {
                    // Nothing is shown this turn; the load prepares an ad for a later multiple of
                    // 14 or any other show call.
                    loadInterstitialAd(activity);
                }
            } else if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("facebook")) {
                try {
                    // A new interstitial is created on every pass, so nothing is reused between
                    // calls and each show waits for a network load.
                    facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, activity.getString(R.string.INTERS_ID_FACEBOOK));
                    // Create listeners for the Interstitial Ad
                    com.facebook.ads.InterstitialAdListener facebookListener = new com.facebook.ads.InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A failed load only closes the dialog; no ad is shown and no retry is
                            // made.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            progressDialog.dismiss();
                            // Show the ad
                            if (facebookInterstitial.isAdLoaded()) {
                                facebookInterstitial.show();
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    };

                    facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookListener).build());
                } catch (Exception error) {
                    error.printStackTrace();
                }
            } else {
                //admob
                AdRequest adRequest = new AdRequest.Builder().build();
                // Always starts a fresh load, even when adMobInterstitial already holds a
                // preloaded ad; a successful result overwrites that field.
                InterstitialAd.load(activity, activity.getString(R.string.INTERS_ID_ADMOB), adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                progressDialog.dismiss();
                                adMobInterstitial = interstitialAd;
                                Log.i("Mediation", "onAdLoaded");
                                if (adMobInterstitial != null) {
                                    adMobInterstitial.show(activity);
                                    adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            Log.d("TAG", "The ad was dismissed.");
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                            Log.d("TAG", "The ad failed to show.");
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            // Clearing the field once the ad is on screen keeps
                                            // maybeShowInterstitialEverySeven from showing the
                                            // same ad again.
                                            adMobInterstitial = null;
                                            Log.d("TAG", "The ad was shown.");
                                        }
                                    });
                                } else {
                                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Closing the dialog on failure keeps the blocking spinner from
                                // staying up.
                                progressDialog.dismiss();
                                Log.i("Mediation", loadAdError.getMessage());
                                adMobInterstitial = null;
                            }
                        });
            }
        }
    }

    /**
     * Tries to show an interstitial on every call, with the same per-network steps as the
     * multiple-of-14 branch of maybeShowInterstitialEveryFourteen. A non-cancelable progress
     * dialog covers the wait for a Facebook or AdMob load and closes on success or failure.
     */
    public static void showInterstitialAd(final Activity activity) {

        final ProgressDialog progressDialog = new ProgressDialog(activity, R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("ironsource")) {
            progressDialog.dismiss();
            // When no ironSource ad is ready, nothing is shown this time and a load is requested
            // instead.
            if (IronSource.isInterstitialReady()) {
                IronSource.removeInterstitialListener();
                IronSource.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onInterstitialAdReady() {

                    }

                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError error) {

                    }

                    @Override
                    public void onInterstitialAdOpened() {
                    }

                    @Override
                    public void onInterstitialAdClosed() {
                        loadInterstitialAd(activity);
                    }

                    @Override
                    public void onInterstitialAdShowFailed(IronSourceError error) {
                        loadInterstitialAd(activity);
                    }

                    @Override
                    public void onInterstitialAdClicked() {

                    }

                    @Override
                    public void onInterstitialAdShowSucceeded() {
                    }
                });
                IronSource.showInterstitial();
            } else {
                loadInterstitialAd(activity);
            }
        } else if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("facebook")) {
            try {
                // Creates a new Facebook interstitial and loads it; the listener shows it on
                // arrival.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, activity.getString(R.string.INTERS_ID_FACEBOOK));
                // Create listeners for the Interstitial Ad
                com.facebook.ads.InterstitialAdListener facebookListener = new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        progressDialog.dismiss();
                        // Show the ad
                        if (facebookInterstitial.isAdLoaded()) {
                            facebookInterstitial.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };

                facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookListener).build());
            } catch (Exception error) {
                error.printStackTrace();
            }
        } else {
            //admob
            AdRequest adRequest = new AdRequest.Builder().build();
            // Fresh AdMob load whose result replaces any cached adMobInterstitial and is shown
            // straight away.
            InterstitialAd.load(activity, activity.getString(R.string.INTERS_ID_ADMOB), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            progressDialog.dismiss();
                            adMobInterstitial = interstitialAd;
                            Log.i("Mediation", "onAdLoaded");
                            if (adMobInterstitial != null) {
                                adMobInterstitial.show(activity);
                                adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                        Log.d("TAG", "The ad failed to show.");
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Cleared once shown so the same ad object is not shown
                                        // again by another method.
                                        adMobInterstitial = null;
                                        Log.d("TAG", "The ad was shown.");
                                    }
                                });
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Closing the dialog and clearing the field on failure lets later
                            // calls start over.
                            progressDialog.dismiss();
                            Log.i("Mediation", loadAdError.getMessage());
                            adMobInterstitial = null;
                        }
                    });
        }
    }

    /**
     * Builds a consent form offering both personalized and non-personalized ads, stores it in
     * consentForm and starts an asynchronous load. onConsentFormLoaded then displays it through
     * showConsentFormWhenLoaded, so one call both loads and shows the form, and closing the form
     * picks which AdMob ads to load.
     */
    public static void loadConsentForm(final Activity activity) {
        URL privacyUrl = null;
        try {
            // If privacyPolicyUrl cannot be parsed, the exception is printed and privacyUrl stays
            // null, and it is still passed to the builder.
            privacyUrl = new URL(privacyPolicyUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(activity, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        Log.d(logTag, "Requesting Consent: onConsentFormLoaded");
                        // The form is shown only after its load succeeds; onConsentFormError just
                        // logs, and no form appears.
                        showConsentFormWhenLoaded();
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d(logTag, "Requesting Consent: onConsentFormError. Error - " + errorDescription);
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form is open
                        Log.d(logTag, "Requesting Consent: onConsentFormOpened");
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                        Log.d(logTag, "Requesting Consent: onConsentFormClosed");
                        if (userPrefersAdFree) {
                            // An ad-free choice loads no ads from this listener.
                            Log.d(logTag, "Requesting Consent: User prefers AdFree");
                        } else {
                            Log.d(logTag, "Requesting Consent: Requesting consent again");
                            // The switch has no default, so a status other than the three listed
                            // loads nothing.
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    loadBannerAdOnly(activity);
                                    break;
                                case NON_PERSONALIZED:
                                // An UNKNOWN status after the form closes is handled like
                                // NON_PERSONALIZED.
                                case UNKNOWN:
                                    loadNonPersonalizedAds(activity);
                                    break;
                            }
                        }
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Consent form loading.
        consentForm.load();
    }

    /**
     * Shows the stored form when one exists and otherwise only logs; it never builds or loads a
     * form itself, so loadConsentForm must have run first.
     */
    private static void showConsentForm() {
        if (consentForm == null) {
            Log.d(logTag, "Consent form is null");
        }
        if (consentForm != null) {
            Log.d(logTag, "Showing consent form");
            consentForm.show();
        } else {
            Log.d(logTag, "Not Showing consent form");
        }
    }

    /**
     * Increments the shared counter and acts only when it is a multiple of 7: calls 1 to 6 do
     * nothing, call 7 tries to show, then 14, 21 and so on. ironSource shows a ready ad or starts
     * a load, and Facebook loads a fresh ad behind a dialog. AdMob shows only the preloaded
     * adMobInterstitial, so when that is null nothing is shown this turn and no load is started
     * here.
     */
    public static void maybeShowInterstitialEverySeven(final Activity activity) {
        sevenCounter++;
        if (sevenCounter % 7 == 0) {
            if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("ironsource")) {
                // When no ironSource ad is ready, the seventh call shows nothing and starts a load
                // for a later turn.
                if (IronSource.isInterstitialReady()) {
                    IronSource.removeInterstitialListener();
                    IronSource.setInterstitialListener(new InterstitialListener() {
                        @Override
                        public void onInterstitialAdReady() {

                        }

                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError error) {

                        }

                        @Override
                        public void onInterstitialAdOpened() {
                        }

                        @Override
                        public void onInterstitialAdClosed() {
                            loadInterstitialAd(activity);
                        }

                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError error) {
                            loadInterstitialAd(activity);
                        }

                        @Override
                        public void onInterstitialAdClicked() {

                        }

                        @Override
                        public void onInterstitialAdShowSucceeded() {
                        }
                    });
                    IronSource.showInterstitial();
                } else {
                    loadInterstitialAd(activity);
                }
            } else if (activity.getString(R.string.AdsNetwork).equalsIgnoreCase("facebook")) {
                try {
                    // Loading ProgressBar
                    final ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    // Like the other Facebook show paths, a new interstitial is created and loaded
                    // on every seventh call.
                    facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, activity.getString(R.string.INTERS_ID_FACEBOOK));
                    // Create listeners for the Interstitial Ad
                    com.facebook.ads.InterstitialAdListener facebookListener = new com.facebook.ads.InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            progressDialog.dismiss();
                            // Show the ad
                            if (facebookInterstitial.isAdLoaded()) {
                                facebookInterstitial.show();
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    };

                    facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookListener).build());
                } catch (Exception error) {
                    error.printStackTrace();
                }
            } else {

                //admob
                if (adMobInterstitial != null) {
                    // Shows the ad preloaded by loadInterstitialAd or loadNonPersonalizedAds.
                    adMobInterstitial.show(activity);
                    adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // After dismissal the field is cleared and a new load requested, so an
                            // ad can be ready by the next multiple of 7.
                            adMobInterstitial = null;
                            loadInterstitialAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            // A show failure clears the field without starting a load, so a later
                            // loadInterstitialAd call is needed before this branch can show again.
                            adMobInterstitial = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad is on screen, so a repeat call during
                            // display finds nothing to show.
                            adMobInterstitial = null;
                        }
                    });
                }
            }
        }
    }

    /**
     * Passes all four arguments unchanged to FacebookNativeAdLoader.loadNativeAd, whatever the
     * AdsNetwork setting is.
     */
    public static void showNativeAd(Activity activity, NativeAdLayout nativeAdLayout, CardView cardView, LinearLayout bannerContainerInList) {
        FacebookNativeAdLoader.loadNativeAd(activity, nativeAdLayout, cardView, bannerContainerInList);
    }

    /**
     * Loads an AdMob banner into the activity's bannerContainer and preloads an AdMob
     * interstitial, both with the non-personalized "npa" extra. The interstitial result is cached
     * in adMobInterstitial for maybeShowInterstitialEverySeven. Each call creates and adds a new
     * AdView and overwrites adMobBanner.
     */
    private static void loadNonPersonalizedAds(Activity activity) {
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdManager.buildNonPersonalizedExtras()).build();
        adMobBanner = new AdView(activity);
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adMobBanner.setAdUnitId(activity.getString(R.string.BANNER_ID_ADMOB));
        RelativeLayout bannerContainer = activity.findViewById(R.id.bannerContainer);
        bannerContainer.addView(adMobBanner);
        adMobBanner.loadAd(adRequest);

        // A second request is built so the interstitial gets its own extras bundle rather than
        // sharing the banner's.
        AdRequest adRequest1 = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, AdManager.buildNonPersonalizedExtras()).build();
        InterstitialAd.load(activity, activity.getString(R.string.INTERS_ID_ADMOB), adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        adMobInterstitial = interstitialAd;
                        Log.i("Mediation", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("Mediation", loadAdError.getMessage());
                        // A failed load clears the cache, so loadInterstitialAd will request again
                        // on its next call.
                        adMobInterstitial = null;
                    }
                });
    }

    /**
     * Loads only a standard AdMob banner, with no extras, into the activity's bannerContainer;
     * adMobInterstitial is not touched. Each call adds another AdView to the container and
     * overwrites adMobBanner.
     */
    private static void loadBannerAdOnly(Activity activity) {
        adMobBanner = new AdView(activity);
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adMobBanner.setAdUnitId(activity.getString(R.string.BANNER_ID_ADMOB));
        RelativeLayout bannerContainer = activity.findViewById(R.id.bannerContainer);
        bannerContainer.addView(adMobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adRequest);
    }
}

/*
 * Loads Google Mobile Ads for one activity: a banner into a caller-supplied FrameLayout, a native
 * ad into the activity's TemplateView, and an interstitial shown when the user leaves. The
 * interstitial is gated by the boolean "isAdLoaded" in the "appReview" SharedPreferences.
 * requestInterstitial loads an ad only if that flag was already true when this object was built;
 * otherwise it just stores true. When an ad is shown, the flag is stored as false, so the next
 * construction skips the load. showInterstitial ends the screen through closeActivity, either at
 * once or after the full-screen ad is dismissed or fails to show.
 */
package com.example.updatesoftwarefrdeveloper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdManager {
    /**
     * Null until a load succeeds; reset to null on a failed load and once the ad has been shown,
     * so a shown ad is never shown again.
     */
    InterstitialAd interstitialAd;
    boolean adRequested = false;
    boolean isAdLoadedOnStart;
    /**
     * Re-read from preferences inside showInterstitial, unlike isAdLoadedOnStart, which keeps the
     * value seen at construction.
     */
    boolean adLoaded;
    private TemplateView templateView;
    private Activity activity;
    private Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public AdManager(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        preferences = context.getSharedPreferences("appReview", Context.MODE_PRIVATE);
        // Snapshot of the stored flag taken at construction, and the only value
        // requestInterstitial consults; a later write by requestInterstitial does not change it
        // for this instance.
        isAdLoadedOnStart = preferences.getBoolean("isAdLoaded", false);
    }

    private void loadInterstitialAd(String adUnitId) {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous; if showInterstitial runs before onAdLoaded fires,
        // interstitialAd is still null and the activity closes without an ad.
        InterstitialAd.load(activity, adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        Log.i("--->NativeAd", adError.getMessage());
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd object) {
                        onLoaded(object);
                    }
                    public void onLoaded(@NonNull InterstitialAd i) {
                        interstitialAd = i;
                        Log.i("--->NativeAd", "onAdLoaded");
                    }
                });
    }



    public void loadBanner(FrameLayout container, String adUnit){



        // A new AdView is built per call, and the container is only touched once an ad arrives; if
        // loading fails, the container keeps its current children and visibility.
        AdView adView = new AdView(context);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdUnitId(adUnit);
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(adRequest);

        // Keeps the banner's child views from taking focus.
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
                // Clears earlier children so repeated loads leave only this banner in the
                // container.
                container.removeAllViews();
                container.addView(adView);
            }
        });
    }

    void closeActivity() {
        activity.finish();
    }

    /**
     * Precondition: templateView must already be set, which setupNativeAd does before calling
     * this; both callbacks dereference it.
     */
    private void loadNativeAd(String adUnit) {

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        AdLoader.Builder builder = new AdLoader.Builder(context, adUnit);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                Log.d("--->NativeAd", "Native Ad Loaded");

                // The load can finish after the activity is gone; the ad is destroyed then instead
                // of being bound to a view of a dead activity.
                if (activity.isDestroyed()) {
                    nativeAd.destroy();
                    Log.d("--->NativeAd", "Native Ad Destroyed");
                } else {

                    if (nativeAd.getMediaContent() != null) {
                        nativeAd.getMediaContent().getVideoController();
                        // These callbacks only log video lifecycle events; they do not change ad
                        // or view state.
                        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                            @Override
                            public void onVideoEnd() {
                                super.onVideoEnd();
                                Log.d("--->NativeAd", "Video Finished");
                            }

                            @Override
                            public void onVideoMute(boolean isMuted) {
                                super.onVideoMute(isMuted);
                                Log.d("--->NativeAd", "Video Mute : " + isMuted);
                            }

                            @Override
                            public void onVideoPause() {
                                super.onVideoPause();
                                Log.d("--->NativeAd", "Video Paused");
                            }

                            @Override
                            public void onVideoPlay() {
                                super.onVideoPlay();
                                Log.d("--->NativeAd", "Video Played");
                            }

                            @Override
                            public void onVideoStart() {
                                super.onVideoStart();
                                Log.d("--->NativeAd", "Video Started");
                            }
                        });
                    }
                    // A style built with no options set; the template's layout defaults apply.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                            .build();

                    templateView.setStyles(styles);
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setNativeAd(nativeAd);

                }
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("--->NativeAd", "Native Ad Failed To Load");
                // The template is hidden on failure, so no empty ad slot stays on screen.
                templateView.setVisibility(View.GONE);
            }
        }).withNativeAdOptions(adOptions).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public void setupNativeAd(String adUnitId) {
        // Looks up R.id.my_template in the activity's current content view, so call this after
        // setContentView.
        templateView= (TemplateView) activity.findViewById(R.id.my_template);

        loadNativeAd(adUnitId);
    }


    public void requestInterstitial(String adunit) {
        // The first visit only sets the flag; later visits load the ad
        if (isAdLoadedOnStart) {
            loadInterstitialAd(adunit);
        } else {
            editor = preferences.edit();
            editor.putBoolean("isAdLoaded", true);
            editor.apply();

        }
    }
    public void showInterstitial() {
        Log.d("add",isAdLoadedOnStart+"");
        Log.d("add",isAdLoadedOnStart+"");

        SharedPreferences reviewPref =
                context.getSharedPreferences(
                        "appReview",
                        Context.MODE_PRIVATE
                );
        SharedPreferences.Editor prefsEditor = reviewPref.edit();
        // Both conditions are needed: the stored flag (which a shown ad clears) and an ad that has
        // finished loading; otherwise the screen closes immediately.
        adLoaded = reviewPref.getBoolean("isAdLoaded", false);
        if (adLoaded  && interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    closeActivity();
                    Log.d("TAG", "The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Log.d("TAG", "The ad failed to show.");
                    closeActivity();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the flag here makes the next requestInterstitial only re-arm it
                    // instead of loading.
                    prefsEditor.putBoolean("isAdLoaded", false);
                    prefsEditor.apply();
                    interstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            closeActivity();
        }

    }
}

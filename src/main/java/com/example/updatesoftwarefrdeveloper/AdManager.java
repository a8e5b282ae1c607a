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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.b_2;

import x2.d_2;
import x2.f_2;
import x2.g_2;
import x2.h_2;
import x2.i_2;
import x2.l_2;
import x2.m_2;
import x2.v_2;
import x2.w_2;

/**
 * Ad helper for one activity. An interstitial shows only when the "isAdLoaded" flag in "appReview"
 * is true and an ad has arrived. Every back path ends by finishing the activity.
 */
public class AdManager {
    h3.a_2 interstitialAd;
    boolean adRequested = false;
    boolean isAdLoadedOnStart;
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
        // The flag is read only once, here. Later writes to the flag do not change this value for
        // this instance.
        isAdLoadedOnStart = preferences.getBoolean("isAdLoaded", false);
    }

    private void loadInterstitialAd(String adUnitId) {
        g_2 adRequest = new g_2.a_2().g();

        h3.a_2.a(activity, adUnitId,
                adRequest,
                new h3.b_2() {
                    @Override
                    public void a(@NonNull m_2 adError) {
                        Log.i("--->NativeAd", adError.c());
                        // After a load failure the field stays null, so showInterstitial just
                        // finishes the activity.
                        interstitialAd = null;
                    }
                    @Override
                    public void b(h3.a_2 object) {
                        onLoaded(object);
                    }
                    public void onLoaded(@NonNull h3.a_2 i) {
                        interstitialAd = i;
                        Log.i("--->NativeAd", "onAdLoaded");
                    }
                });
    }



    public void loadBanner(FrameLayout container, String adUnit){



        i_2 adView = new i_2(context);
        g_2 adRequest = new g_2.a_2().g();
        adView.setAdUnitId(adUnit);
        adView.setAdSize(h_2.m);
        adView.b(adRequest);

        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The ad view joins the container only in this callback. Clearing the container first
        // keeps at most one ad view in it.
        adView.setAdListener(new d_2() {
            @Override
            public void i() {
                container.setVisibility(View.VISIBLE);
                container.removeAllViews();
                container.addView(adView);
            }
        });
    }

    void closeActivity() {
        activity.finish();
    }

    private void loadNativeAd(String adUnit) {

        w_2 videoOptions = new w_2.a_2()
                .b(false)
                .a();

        b_2 adOptions = new b_2.a_2().h(videoOptions).a();

        f_2.a_2 builder = new f_2.a_2(context, adUnit);

        builder.b(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                Log.d("--->NativeAd", "Native Ad Loaded");

                // An ad that arrives after the activity is destroyed is never attached to the
                // template.
                if (activity.isDestroyed()) {
                    nativeAd.a();
                    Log.d("--->NativeAd", "Native Ad Destroyed");
                } else {

                    if (nativeAd.g() != null) {
                        nativeAd.g().getVideoController();
                        nativeAd.g().getVideoController().a(new v_2.a_2() {
                            @Override
                            public void a() {
                                super.a();
                                Log.d("--->NativeAd", "Video Finished");
                            }

                            @Override
                            public void b(boolean isMuted) {
                                super.b(isMuted);
                                Log.d("--->NativeAd", "Video Mute : " + isMuted);
                            }

                            @Override
                            public void c() {
                                super.c();
                                Log.d("--->NativeAd", "Video Paused");
                            }

                            @Override
                            public void d() {
                                super.d();
                                Log.d("--->NativeAd", "Video Played");
                            }

                            @Override
                            public void e() {
                                super.e();
                                Log.d("--->NativeAd", "Video Started");
                            }
                        });
                    }
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                            .build();

                    // templateView is assigned in setupNativeAd before loadNativeAd runs, so it is
                    // set by the time any callback fires.
                    templateView.setStyles(styles);
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setNativeAd(nativeAd);

                }
            }
        });

        f_2 adLoader = builder.c(new d_2() {
            @Override
            public void g(@NonNull m_2 adError) {
                Log.d("--->NativeAd", "Native Ad Failed To Load");
                templateView.setVisibility(View.GONE);
            }
        }).d(adOptions).a();

        adLoader.a(new g_2.a_2().g());

    }

    /**
     * The activity layout must contain my_template. Otherwise templateView is null and the load
     * callbacks throw NullPointerException.
     */
    public void setupNativeAd(String adUnitId) {
        templateView= (TemplateView) activity.findViewById(R.id.my_template);

        loadNativeAd(adUnitId);
    }


    /**
     * apply() writes asynchronously, and isAdLoadedOnStart keeps its old value, so nothing loads
     * on this visit. "First" means the first AdManager created while the flag is false.
     */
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
        // The flag is re-read here instead of using isAdLoadedOnStart, so a change made by another
        // AdManager since construction is respected.
        adLoaded = reviewPref.getBoolean("isAdLoaded", false);
        if (adLoaded  && interstitialAd != null) {
            interstitialAd.d(activity);
            interstitialAd.b(new l_2() {
                @Override
                public void b() {
                    // Both this callback and the next one end by finishing the activity.
                    closeActivity();
                    Log.d("TAG", "The ad was dismissed.");
                }

                @Override
                public void c(@NonNull x2.b_2 adError) {
                    Log.d("TAG", "The ad failed to show.");
                    closeActivity();
                }

                @Override
                public void e() {
                    // With the flag cleared, the next AdManager only sets it again, so the
                    // earliest next load is on the visit after that.
                    prefsEditor.putBoolean("isAdLoaded", false);
                    prefsEditor.apply();
                    // Dropping the ad means a second showInterstitial on this instance just
                    // finishes the activity.
                    interstitialAd = null;
                    Log.d("TAG", "The ad was shown.");
                }
            });
        } else {
            closeActivity();
        }

    }
}

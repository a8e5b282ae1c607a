/*
 * Exercises AdManager inside Robolectric activities, where ad requests fail. The tests check how
 * the isAdLoaded flag in the appReview preferences decides whether an interstitial is requested,
 * that showing with no loaded ad finishes the activity, and that a failed native load hides the
 * template view. Ad callbacks arrive on the main looper, so every check that depends on one idles
 * it first.
 */
package com.example.updatesoftwarefrdeveloper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Counts entries logged under this tag; the failed interstitial load on the second launch adds
     * one.
     */
    private static int interstitialLogs() {
        return ShadowLog.getLogsForTag("--->NativeAd").size();
    }

    @Test
    public void firstVisitOnlySetsFlagAndLaterVisitRequestsInterstitial() {
        UpdateStore first = Robolectric.buildActivity(UpdateStore.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.getSharedPreferences("appReview", Context.MODE_PRIVATE)
                .getBoolean("isAdLoaded", false));
        // Zero shows the first launch made no interstitial request; it only stored the flag that
        // the second launch reads.
        assertEquals(0, interstitialLogs());

        Robolectric.buildActivity(UpdateStore.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The request reached the network: its failure came back through AdManager's callback.
        assertEquals(1, interstitialLogs());
    }

    @Test
    public void showInterstitialWithNoAdFinishesActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getSharedPreferences("appReview", Context.MODE_PRIVATE)
                .edit().putBoolean("isAdLoaded", true).commit();
        // The flag is committed first, matching the state in which the first test's second launch
        // made its request; one activity serves as both constructor arguments.
        AdManager adManager = new AdManager(activity, activity);
        adManager.requestInterstitial("unit");
        shadowOf(Looper.getMainLooper()).idle();
        // The delivered failure alone leaves the activity open; only showInterstitial, with no ad
        // to show, finishes it.
        assertFalse(activity.isFinishing());

        adManager.showInterstitial();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedNativeLoadHidesTemplate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TemplateView template = new TemplateView(activity);
        template.setId(R.id.my_template);
        root.addView(template);
        activity.setContentView(root);

        new AdManager(activity, activity).setupNativeAd("unit");
        // The template stays visible until idling the looper delivers the failed load.
        assertEquals(View.VISIBLE, template.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, template.getVisibility());
    }
}

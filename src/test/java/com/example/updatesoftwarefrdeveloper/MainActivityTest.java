/*
 * Builds MainActivity under Robolectric, clicks each of its six buttons in turn and checks the
 * class of the activity that each click starts, pairing the two arrays by index.
 */
package com.example.updatesoftwarefrdeveloper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.installAppsBtn, R.id.systemAppsBtn, R.id.pendingUpdatesBtn,
                R.id.androidVersionBtn, R.id.updateStoreBtn, R.id.selectApkBtn};
        Class[] screens = {DownloadAppsActivity.class, SystemAppsActivity.class, PendingUpdates.class,
                AndroidVersionInfoActivity.class, UpdateStore.class, SelectApkFile.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each step sees only the
            // intent from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}

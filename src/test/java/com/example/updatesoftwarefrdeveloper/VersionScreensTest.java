/*
 * Checks three screens under Robolectric. AndroidVersionInfoActivity should show the release and
 * the matching version-code name, and tapping its version row should open VersionListViewActivity,
 * whose 21-row list ends with Android 15. UpdateStore should toggle three sections with their
 * headers and show "-" dates when the store package is missing. When a fake store package is
 * installed, UpdateStore should show that package's version and its formatted dates.
 */
package com.example.updatesoftwarefrdeveloper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionScreensTest {

    @Test
    public void versionScreenShowsReleaseAndCodenameAndOpensTheVersionList() throws Exception {
        AndroidVersionInfoActivity info = Robolectric.buildActivity(AndroidVersionInfoActivity.class).setup().get();
        // Expected text is "android : RELEASE" followed by " : NAME" for each VERSION_CODES
        // constant equal to SDK_INT; if two constants share that value, both names are appended in
        // getFields order.
        StringBuilder want = new StringBuilder("android : " + Build.VERSION.RELEASE);
        for (Field f : Build.VERSION_CODES.class.getFields()) {
            // getInt(null) reads a static field only, so the modifier check comes first.
            if (Modifier.isStatic(f.getModifiers()) && f.getInt(null) == Build.VERSION.SDK_INT) {
                want.append(" : ").append(f.getName());
            }
        }
        assertEquals(want.toString(), ((TextView) info.findViewById(R.id.version_tv)).getText().toString());

        info.findViewById(R.id.andrid_version_LL_android_version).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(VersionListViewActivity.class.getName(), next.getComponent().getClassName());

        // The intent that the click started is passed in, so the list screen sees the same extras
        // the version screen put in.
        VersionListViewActivity list = Robolectric.buildActivity(VersionListViewActivity.class, next).setup().get();
        ListView listView = list.findViewById(R.id.mobile_list);
        ListAdapter adapter = listView.getAdapter();
        // Row 20 is the last of the 21 rows.
        assertEquals(21, adapter.getCount());
        View row = adapter.getView(20, null, listView);
        assertEquals("Android 15 Vanilla Ice Cream", ((TextView) row.findViewById(R.id.version_name)).getText().toString());
        assertEquals("Release date: September 3, 2024", ((TextView) row.findViewById(R.id.version_detail)).getText().toString());
    }

    @Test
    public void storeHeadersShowAndHideTheirSectionsAndDatesStayUnsetWithoutTheStore() {
        UpdateStore store = Robolectric.buildActivity(UpdateStore.class).setup().get();
        // Each pair holds a header's id followed by the id of the section that header shows and
        // hides.
        int[][] pairs = {{R.id.solution1_header, R.id.solution1_layout},
                {R.id.solution2_header, R.id.solution2_layout}, {R.id.screen3_header, R.id.screen3_layout}};
        // Each section starts hidden; one click shows it and a second click hides it again.
        for (int[] pair : pairs) {
            View section = store.findViewById(pair[1]);
            assertEquals(View.GONE, section.getVisibility());
            store.findViewById(pair[0]).performClick();
            assertEquals(View.VISIBLE, section.getVisibility());
            store.findViewById(pair[0]).performClick();
            assertEquals(View.GONE, section.getVisibility());
        }
        // The store package is not installed in this test, so the installed date falls back to
        // "-".
        assertEquals("Installed Date: -", ((TextView) store.findViewById(R.id.installed_date)).getText().toString());
    }

    @Test
    public void installedStoreShowsItsVersionAndDates() {
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        vending.versionName = "41.2.21";
        // A noon time keeps the calendar day unchanged if the screen formats the date in a zone up
        // to 12 hours away from the system default.
        vending.firstInstallTime = noon(2021, 7, 20);
        vending.lastUpdateTime = noon(2024, 3, 5);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(vending);

        UpdateStore store = Robolectric.buildActivity(UpdateStore.class).setup().get();
        assertEquals("41.2.21", ((TextView) store.findViewById(R.id.version_name)).getText().toString());
        // Dates read day-month-year with two-digit day and month: 5 March 2024 gives "05-03-2024".
        assertEquals("Last Update Date: 05-03-2024", ((TextView) store.findViewById(R.id.last_update_date)).getText().toString());
        assertEquals("Installed Date: 20-07-2021", ((TextView) store.findViewById(R.id.installed_date)).getText().toString());
    }

    /**
     * month is 1 to 12, as LocalDate.of expects; the result is epoch milliseconds, the unit
     * PackageInfo times use.
     */
    private static long noon(int year, int month, int day) {
        return LocalDate.of(year, month, day).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}

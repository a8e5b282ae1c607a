/*
 * Checks the installed-app lists under Robolectric. DownloadAppsActivity shows only non-system
 * apps and narrows them by a case-insensitive search. SystemAppsActivity shows only system apps. A
 * row tap opens DetailActivity with the app's name, version, icon and granted permissions. Fake
 * packages go into the shadow package manager before each activity is built, and the static
 * helpers here are shared with PendingUpdatesTest.
 */
package com.example.updatesoftwarefrdeveloper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

    /**
     * Builds a minimal PackageInfo. The label goes in nonLocalizedLabel, so it loads without
     * resources. FLAG_SYSTEM marks a system app. The time sets both the install time and the
     * update time.
     */
    static PackageInfo app(String name, String label, boolean system, long time) {
        PackageInfo p = new PackageInfo();
        p.packageName = name;
        p.versionName = "1.2";
        p.firstInstallTime = p.lastUpdateTime = time;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = name;
        p.applicationInfo.nonLocalizedLabel = label;
        p.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        return p;
    }

    static void install(PackageInfo... packages) {
        for (PackageInfo p : packages) {
            // Adds each package to the shadow package manager, so activities built afterwards see
            // it among the installed packages.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        }
    }

    // Runs main-looper work while background work (AsyncTask, Filter, Jsoup) finishes.
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of an idle and a 20 ms sleep, about 10 s in all, the figure in the
        // failure message.
        for (int i = 0; i < 500; i++) {
            // Idling delivers results that background threads posted to the main looper before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }

    static List<String> rows(RecyclerView list) {
        // An exact 480 by 4000 pixel measure and layout makes the RecyclerView bind enough rows
        // for every test app, since only bound rows are children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.row_name)).getText().toString());
        }
        return names;
    }

    static RecyclerView loadedList(android.app.Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.id_recyclerView);
        // The adapter being set is taken as the sign that loading has ended.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static void installMixed() {
        // Two user apps and one system app, all with time zero.
        install(app("com.u.alpha", "Alpha", false, 0), app("com.u.gamma", "Gamma", false, 0),
                app("com.s.beta", "Beta", true, 0));
    }

    @Test
    public void userListHoldsOnlyNonSystemAppsAndSearchNarrowsAndRestoresIt() throws Exception {
        installMixed();
        DownloadAppsActivity activity = Robolectric.buildActivity(DownloadAppsActivity.class).setup().get();
        RecyclerView list = loadedList(activity);
        List<String> all = rows(list);
        // containsAll rather than equals, since other installed packages may also appear in the
        // list.
        assertTrue(all.containsAll(List.of("Alpha", "Gamma")));
        assertFalse(all.contains("Beta"));

        SearchView search = activity.findViewById(R.id.search);
        assertEquals(View.VISIBLE, search.getVisibility());
        // An uppercase query must still match the label Alpha; passing false only changes the text
        // and does not submit.
        search.setQuery("ALP", false);
        // Filtering finishes off the main thread, so the test polls instead of idling once.
        waitFor(() -> rows(list).equals(List.of("Alpha")));
        search.setQuery("", false);
        // Clearing the query must bring back exactly the earlier list, in the same order.
        waitFor(() -> rows(list).equals(all));
    }

    @Test
    public void systemListHoldsOnlySystemApps() throws Exception {
        installMixed();
        List<String> all = rows(loadedList(Robolectric.buildActivity(SystemAppsActivity.class).setup().get()));
        assertTrue(all.contains("Beta"));
        assertFalse(all.contains("Alpha"));
        assertFalse(all.contains("Gamma"));
    }

    @Test
    public void rowTapOpensDetailShowingTheAppAndOnlyItsGrantedPermissions() throws Exception {
        PackageInfo p = app("com.u.alpha", "Alpha", false, 0);
        // Permissions and flags are parallel arrays: CAMERA and INTERNET are granted and
        // READ_CONTACTS is only requested, so the detail screen lists two.
        p.requestedPermissions = new String[]{"android.permission.CAMERA",
                "android.permission.READ_CONTACTS", "android.permission.INTERNET"};
        p.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED, 0,
                PackageInfo.REQUESTED_PERMISSION_GRANTED};
        install(p);
        DownloadAppsActivity activity = Robolectric.buildActivity(DownloadAppsActivity.class).setup().get();
        RecyclerView list = loadedList(activity);
        // rows() lists the children in order, so the index of the name Alpha is also the index of
        // its row view.
        list.getChildAt(rows(list).indexOf("Alpha")).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so DetailActivity gets exactly the extras that the row
        // tap put in.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        assertEquals("Alpha", ((TextView) detail.findViewById(R.id.appName)).getText().toString());
        assertEquals("Version :  1.2", ((TextView) detail.findViewById(R.id.appVersion)).getText().toString());
        ImageView icon = detail.findViewById(R.id.appIcon);
        // The cast fails unless the icon is a BitmapDrawable, and the bitmap must be non-null.
        assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());

        TextView permissions = detail.findViewById(R.id.permisionTextView);
        assertEquals(View.GONE, permissions.getVisibility());
        detail.findViewById(R.id.viewBtn).performClick();
        assertEquals(View.VISIBLE, permissions.getVisibility());
        // Granted permissions only, in requested order, numbered from 1 and each ending with a
        // newline.
        assertEquals("1. android.permission.CAMERA\n2. android.permission.INTERNET\n",
                permissions.getText().toString());
    }
}

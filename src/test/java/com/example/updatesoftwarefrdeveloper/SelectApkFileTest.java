/*
 * Drives the SelectApkFile screen under Robolectric through a small folder tree that the test
 * builds in external storage. The test taps rows and waits for the file names that should show. It
 * checks that an empty folder shows the empty view and that back goes up one level. Tapping an APK
 * should start ApkInstaller with the file's name and a path to bytes equal to the original.
 * awaitRows and tap share the list field, which the test must set before calling either.
 */
package com.example.updatesoftwarefrdeveloper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import util.IntentExtras;

@RunWith(RobolectricTestRunner.class)
public class SelectApkFileTest {
    /**
     * Set once the activity is built; awaitRows and tap read only the children the RecyclerView
     * has laid out at that moment.
     */
    private RecyclerView list;

    /** Sorted names on screen, polled until they equal the expected ones (or ~10 s pass). */
    private List<String> awaitRows(String... expected) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // If no read matches within 500 tries, the last names read are returned, so the caller's
        // assertEquals fails and prints what was on screen.
        for (int i = 0; i < 500; i++) {
            // Runs tasks posted to the main thread, such as adapter updates, before the list is
            // measured and read.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // A RecyclerView creates its row views only during layout, so without this fixed
            // 480x800 pass getChildCount would stay 0.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            names.clear();
            for (int c = 0; c < list.getChildCount(); c++) {
                names.add(((TextView) list.getChildAt(c).findViewById(R.id.fileName)).getText().toString());
            }
            // A null comparator sorts by natural String order, so "Empty" comes before "a.apk"
            // because 'E' (69) is below 'a' (97).
            names.sort(null);
            // With no arguments List.of is empty, so awaitRows() waits until the list shows no
            // rows.
            if (names.equals(List.of(expected))) break;
        }
        return names;
    }

    /**
     * Clicks every laid-out row whose name matches, so call it after awaitRows has shown that row.
     */
    private void tap(String name) {
        for (int c = 0; c < list.getChildCount(); c++) {
            View row = list.getChildAt(c);
            if (((TextView) row.findViewById(R.id.fileName)).getText().toString().equals(name)) {
                row.performClick();
            }
        }
    }

    @Test
    public void browsesFoldersAndOpensInstallerWithCopyOfTappedApk() throws Exception {
        // FileProvider caches its roots statically; an earlier test's temp folders would stay.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        File apps = new File(Environment.getExternalStorageDirectory(), "Apps");
        new File(apps, "Empty").mkdirs();
        byte[] bytes = {1, 2, 3, 4};
        Files.write(new File(apps, "a.apk").toPath(), bytes);
        // notes.txt must not appear: the expected rows are only the folder and the .apk file.
        Files.write(new File(apps, "notes.txt").toPath(), bytes);

        SelectApkFile activity = Robolectric.buildActivity(SelectApkFile.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        View emptyView = activity.getBinding().emptyView;

        assertEquals(List.of("Apps"), awaitRows("Apps"));
        tap("Apps");
        assertEquals(List.of("Empty", "a.apk"), awaitRows("Empty", "a.apk"));
        // An empty folder clears the rows and shows the empty view.
        tap("Empty");
        assertEquals(List.of(), awaitRows());
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        // Back returns to the parent folder instead of closing the screen.
        activity.onBackPressed();
        assertEquals(List.of("Empty", "a.apk"), awaitRows("Empty", "a.apk"));
        assertEquals(View.GONE, emptyView.getVisibility());
        activity.onBackPressed();
        assertEquals(List.of("Apps"), awaitRows("Apps"));

        tap("Apps");
        // The result is not checked here; the call only waits until the rows exist, so that tap
        // can find "a.apk".
        awaitRows("Empty", "a.apk");
        tap("a.apk");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApkInstaller.class.getName(), started.getComponent().getClassName());
        assertEquals("a.apk", started.getStringExtra(IntentExtras.INSTANCE.getApkNameKey()));
        // The path extra must name a readable file whose bytes equal the four written above.
        File copy = new File(started.getStringExtra(IntentExtras.INSTANCE.getApkPathKey()));
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }
}

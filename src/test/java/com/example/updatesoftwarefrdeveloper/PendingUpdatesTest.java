/*
 * Tests PendingUpdates against a local StorePageServer that answers with a store date per package;
 * its address is passed in through the store.details.url system property. An app is listed when
 * its store date is later than its last update, and its row opens the store page. With no later
 * date the activity says all apps are up to date. Stop, once confirmed, ends the scan without
 * asking for further pages. scan() waits until the progress view is gone, and the server and the
 * property are cleaned up after each test.
 */
package com.example.updatesoftwarefrdeveloper;

import static com.example.updatesoftwarefrdeveloper.AppListsTest.app;
import static com.example.updatesoftwarefrdeveloper.AppListsTest.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import store.StorePageServer;

@RunWith(RobolectricTestRunner.class)
public class PendingUpdatesTest {
    /**
     * Started by open() and stopped in stopStore after each test.
     */
    private StorePageServer server;

    // Noon of the day, local time, as PendingUpdates formats last-update times.
    private static long noon(String day) throws Exception {
        // 12 × 3,600,000 ms = 43,200,000 ms after local midnight; the middle of the day keeps the
        // intended date when only days are compared.
        return new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).parse(day).getTime() + 12 * 3600_000L;
    }

    private PendingUpdates open(Map<String, String> storeDates) throws Exception {
        server = new StorePageServer(storeDates);
        server.start();
        // Set before the activity is built, since the scan starts on its own when the activity is
        // set up.
        System.setProperty("store.details.url", server.baseUrl());
        return Robolectric.buildActivity(PendingUpdates.class).setup().get();
    }

    private PendingUpdates scan(Map<String, String> storeDates) throws Exception {
        PendingUpdates activity = open(storeDates);
        // The view with id view is hidden once the scan has finished.
        AppListsTest.waitFor(() -> activity.findViewById(R.id.view).getVisibility() == View.GONE);
        return activity;
    }

    @After
    public void stopStore() {
        // Runs even when a test fails, so no later test reads the property or reaches a stopped
        // server.
        System.clearProperty("store.details.url");
        if (server != null) server.stop();
    }

    @Test
    public void listsOnlyTheAppWhoseStoreDateIsLaterAndItsRowOpensTheStorePage() throws Exception {
        // Old was last updated long before its store date, and Fresh after its own, so only Old is
        // pending.
        install(app("com.u.old", "Old", false, noon("Jan 10, 2021")),
                app("com.u.fresh", "Fresh", false, noon("Jun 1, 2025")));
        PendingUpdates activity = scan(Map.of("com.u.old", "Mar 5, 2026", "com.u.fresh", "Jan 2, 2020"));
        RecyclerView list = activity.findViewById(R.id.update_pending_rcv);
        assertEquals(List.of("Old"), AppListsTest.rows(list));

        // The row opens the store details page as an ACTION_VIEW intent with the package as the
        // id.
        list.getChildAt(0).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.u.old", store.getDataString());
    }

    @Test
    public void saysUpToDateWhenNoStoreDateIsLater() throws Exception {
        // A store date on the day of the last update, and a package the store does not know.
        install(app("com.u.today", "Today", false, noon("Mar 5, 2026")),
                app("com.u.unknown", "Unknown", false, noon("Jan 10, 2021")));
        // The date of com.u.today equals its update day, so it is not later, and com.u.unknown
        // gets no date at all, so neither is listed.
        PendingUpdates activity = scan(Map.of("com.u.today", "Mar 5, 2026"));
        TextView status = activity.findViewById(R.id.appName);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("All Apps are up-to-date", status.getText().toString());
    }

    @Test
    public void stopEndsTheScanWithoutFetchingTheRemainingPages() throws Exception {
        install(app("com.u.a", "A", false, noon("Jan 10, 2021")), app("com.u.b", "B", false, noon("Jan 10, 2021")),
                app("com.u.c", "C", false, noon("Jan 10, 2021")));
        // The store answers the first page only once Stop has been confirmed.
        CountDownLatch stopped = new CountDownLatch(1);
        // Thread-safe because the server thread adds requests while the test thread reads them.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Overriding get makes every lookup record the package and block until Stop is confirmed,
        // then answer with a later date.
        PendingUpdates activity = open(new HashMap<String, String>() {
            @Override
            public String get(Object packageName) {
                asked.add((String) packageName);
                try {
                    // The 10 s limit keeps a failing test from blocking the server thread for
                    // good.
                    stopped.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return "Mar 5, 2026";
            }
        });
        // Waits for the first page request, so Stop is pressed in the middle of the scan.
        AppListsTest.waitFor(() -> !asked.isEmpty());
        activity.findViewById(R.id.stop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first request is released only now, so the scan sees the stop before it could ask
        // for a second page.
        stopped.countDown();

        // The scan runs on the serial executor: this runs once its work has ended.
        CountDownLatch scanEnded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(scanEnded::countDown);
        // Allows up to 30 s for the scan to end. Exactly one recorded request then shows that no
        // further page was fetched, and the activity has finished itself.
        assertTrue(scanEnded.await(30, TimeUnit.SECONDS));
        assertEquals(1, asked.size());
        assertTrue(activity.isFinishing());
    }
}

package com.example.updatesoftwarefrdeveloper;

import static com.example.updatesoftwarefrdeveloper.AppListsTest.app;
import static com.example.updatesoftwarefrdeveloper.AppListsTest.install;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import store.StorePageServer;

@RunWith(RobolectricTestRunner.class)
public class PendingUpdatesTest {
    private StorePageServer server;

    // Noon of the day, local time, as PendingUpdates formats last-update times.
    private static long noon(String day) throws Exception {
        return new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).parse(day).getTime() + 12 * 3600_000L;
    }

    private PendingUpdates scan(Map<String, String> storeDates) throws Exception {
        server = new StorePageServer(storeDates);
        server.start();
        System.setProperty("store.details.url", server.baseUrl());
        PendingUpdates activity = Robolectric.buildActivity(PendingUpdates.class).setup().get();
        AppListsTest.waitFor(() -> activity.findViewById(R.id.view).getVisibility() == View.GONE);
        return activity;
    }

    @After
    public void stopStore() {
        System.clearProperty("store.details.url");
        if (server != null) server.stop();
    }

    @Test
    public void listsOnlyTheAppWhoseStoreDateIsLaterAndItsRowOpensTheStorePage() throws Exception {
        install(app("com.u.old", "Old", false, noon("Jan 10, 2021")),
                app("com.u.fresh", "Fresh", false, noon("Jun 1, 2025")));
        PendingUpdates activity = scan(Map.of("com.u.old", "Mar 5, 2026", "com.u.fresh", "Jan 2, 2020"));
        RecyclerView list = activity.findViewById(R.id.update_pending_rcv);
        assertEquals(List.of("Old"), AppListsTest.rows(list));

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
        PendingUpdates activity = scan(Map.of("com.u.today", "Mar 5, 2026"));
        TextView status = activity.findViewById(R.id.appName);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("All Apps are up-to-date", status.getText().toString());
    }
}

/*
 * Checks installed non-system apps for newer store releases and lists the ones it finds. onCreate
 * wires the views and starts ScanUpdatesTask, which holds the screen only through a weak
 * reference. Its background loop fetches each app's store details page, reads a date from it and
 * compares that date with the local last update time. Apps whose store date is later go into
 * pendingList and are published, which refreshes the status line and progress bar. The scanning
 * flag makes back and the stop button ask for confirmation until onPostExecute clears it and shows
 * either the list or an all-up-to-date message.
 */
package com.example.updatesoftwarefrdeveloper;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PendingUpdates extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    PendingUpdatesAdapter adapter;
    private ArrayList pendingList;
    TextView statusText;
    LinearLayout container;
    TextView messageText;
    ImageView appLogo;
    Button stopButton;
    ProgressBar progressBar;
    /**
     * Starts true so a back press during the scan asks before leaving; only onPostExecute sets it
     * false.
     */
    boolean scanning = true;
    private ScanUpdatesTask scanTask;

    @Override
    public void onBackPressed() {
        if (scanning) {
            showStopDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showStopDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Stop Update Check")
                .setMessage("Are you sure you want to stop checking for updates?")
                .setPositiveButton("Stop", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stop acts only while the task exists and is not already cancelled;
                        // cancel(true) also interrupts the worker thread, so a pending 500 ms
                        // sleep ends early and the loop's cancellation check then breaks out.
                        if (scanTask != null && !scanTask.isCancelled()) {
                            scanTask.cancel(true);
                            dialog.dismiss();
                            finish();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_updates);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Check Update");
        }

        recyclerView = findViewById(R.id.update_pending_rcv);
        statusText = findViewById(R.id.appName);
        container = findViewById(R.id.view);
        messageText = findViewById(R.id.tv);
        appLogo = findViewById(R.id.app_logo);
        stopButton = findViewById(R.id.stop);
        progressBar = findViewById(R.id.progress);


        // The list, adapter and layout manager must exist before execute(), because execute() runs
        // onPreExecute at once on this thread and the later callbacks use these fields.
        pendingList = new ArrayList();
        adapter = new PendingUpdatesAdapter();
        layoutManager = new LinearLayoutManager(this);

        scanTask = new ScanUpdatesTask(this);
        scanTask.execute();

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStopDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow goes through onBackPressed so it gets the same stop confirmation; every
        // item returns true as handled.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Static so it keeps no hidden reference to the screen; the weak reference lets a closed
     * screen be collected, and each callback reads it again.
     */
    public static class ScanUpdatesTask extends AsyncTask<Void, UpdateInfo, Void> {
        private final WeakReference<PendingUpdates> activityRef;
        /**
         * total counts every installed package, system ones included, and processed rises once per
         * visited package, so progress also covers the skipped apps.
         */
        private int total = 0;
        private int processed = 0;

        ScanUpdatesTask(PendingUpdates activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PendingUpdates activity = activityRef.get();

            activity.statusText.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
            activity.scanning = true;
        }


        @Override
        protected Void doInBackground(Void... voids) {

            try {
                PendingUpdates activity = activityRef.get();
                if (activity == null) return null;

                // The application's package manager, and no local reference to the screen during
                // the loop, so a closed screen can be collected while the scan runs.
                PackageManager pm = activity.getApplicationContext().getPackageManager();
                activity = null;
                List<PackageInfo> packages = pm.getInstalledPackages(0);
                total = packages.size();

                // One formatter both prints the local date and parses the store text, so both
                // become whole days: an install later on the same day as the store date is not
                // counted as older. English month names match the hl=en page.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);

                for (PackageInfo pkg : packages) {
                    // Stop cancels the task; no further store page is fetched after that.
                    if (isCancelled()) break;
                    // System apps are never fetched but still count toward processed.
                    boolean isSystemApp = (pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

                    if (!isSystemApp) {
                        String lastUpdated = sdf.format(new Date(pkg.lastUpdateTime));
                        String packageName = pkg.packageName;

                        try {
                            // The base address comes from the store.details.url system property
                            // when it is set, otherwise from the built-in details page; the
                            // package name is the id query value, and each fetch waits up to 30 s.
                            Document doc = Jsoup.connect(System.getProperty("store.details.url", "https://play.google.com/store/apps/details") + "?id=" + packageName + "&hl=en")
                                    .timeout(30000)
                                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                                    .referrer("http://www.google.com")
                                    .get();

                            // Date text on the store page, compared with the local last update time
                            Element playStoreUpdateElement = doc.select("#yDmH0d div.TKjAsc > div > div.xg1aie").first();

                            // A missing element or empty text leaves the app out; unparseable text
                            // throws ParseException, which the catch below logs before moving to
                            // the next app.
                            if (playStoreUpdateElement != null) {
                                String playStoreUpdate = playStoreUpdateElement.text();
                                if (!playStoreUpdate.isEmpty()) {
                                    Date updateDate = sdf.parse(playStoreUpdate);
                                    Date installedDate = sdf.parse(lastUpdated);
                                    // Strictly before: equal dates are not reported as updates.
                                    if (updateDate != null && installedDate != null && installedDate.before(updateDate)) {
                                        UpdateInfo appToUpdate = new UpdateInfo();
                                        appToUpdate.name = pkg.applicationInfo.loadLabel(pm).toString();
                                        appToUpdate.packageName = pkg.packageName;
                                        appToUpdate.versionName = pkg.versionName;
                                        appToUpdate.versionCode = pkg.versionCode;
                                        appToUpdate.lastUpdated = lastUpdated;
                                        appToUpdate.icon = pkg.applicationInfo.loadIcon(pm);
                                        appToUpdate.updateAvailable = true;

                                        // Runs onProgressUpdate on the UI thread, so the status
                                        // line and bar change only when an update is found, not
                                        // for every package.
                                        publishProgress(appToUpdate);

                                        // Reads the screen again for each hit; if it has been
                                        // collected, the scan ends without checking the rest.
                                        activity = activityRef.get();
                                        if (activity == null) break;
                                        activity.pendingList.add(appToUpdate);
                                        activity = null;
                                        Thread.sleep(500);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    processed++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(UpdateInfo... values) {
            super.onProgressUpdate(values);
            try {
                PendingUpdates activity = activityRef.get();
                if (activity != null && values.length > 0) {
                    UpdateInfo app = values[0];

                    activity.statusText.setText(app.name);
                    activity.appLogo.setImageDrawable(app.icon);

                    // Float division keeps the ratio: 30 of 120 gives 25.0 and then 25, where
                    // integer division would give 0.
                    float progressPercent = (float) processed / total * 100;
                    int roundedProgress = (int) progressPercent;

                    activity.progressBar.setProgress(roundedProgress);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);

            // AsyncTask calls onCancelled instead of this after a cancel, so this runs only when
            // the task was not cancelled.
            PendingUpdates activity = activityRef.get();
            if (activity != null) {
                activity.scanning = false;

                // Skips view changes once the screen is closing; scanning is cleared first in
                // either case.
                if (!activity.isFinishing()) {
                    PendingUpdates act = activity;
                    act.container.setVisibility(View.GONE);
                    // A non-empty list is handed to the adapter and shown; otherwise the status
                    // line shows the up-to-date message. The progress container is hidden in both
                    // cases.
                    if (act.pendingList != null && act.pendingList.size() > 0) {
                        act.adapter.setUpdates(act.pendingList, activity);
                        act.recyclerView.setVisibility(View.VISIBLE);
                        act.statusText.setVisibility(View.GONE);
                        act.recyclerView.setLayoutManager(act.layoutManager);
                        act.recyclerView.setAdapter(act.adapter);
                    } else {
                        act.statusText.setVisibility(View.VISIBLE);
                        act.recyclerView.setVisibility(View.GONE);
                        act.statusText.setText("All Apps are up-to-date");
                    }
                }
            }
        }
    }
}

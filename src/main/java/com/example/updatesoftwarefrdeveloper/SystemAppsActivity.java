/*
 * Lists the device's system apps with a search filter. onCreate logs a screen event, prepares ads
 * and analytics, and starts LoadSystemAppsTask. That task builds an AppInfo for each system
 * package off the main thread and hands the list to the adapter. onPostExecute then attaches the
 * adapter and reveals the search box. Each change to the search text filters the adapter, and
 * leaving the screen shows an interstitial ad and releases the analytics helper.
 */
package com.example.updatesoftwarefrdeveloper;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsHelper;
import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;
import analytics.EventLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SystemAppsActivity extends AppCompatActivity {
    /**
     * Incremented once per system package found, on each run of collectSystemApps.
     */
    int systemAppCount = 0;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private SearchView searchView;
    private AppListAdapter adapter;
    ProgressBar progressBar;
    private ArrayList appList;
    private List filteredList;
    AnalyticsHelper analytics;
    AdManager adManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is shown after the back press has started closing the screen; analytics
        // is released last.
        this.adManager.showInterstitial();
        this.analytics.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_apps);
        EventLogger.getInstance(this).logEvent("system_apps_scrn");
        this.analytics = new AnalyticsHelper(this, this);
        this.adManager = new AdManager(this, this);
        // Ad unit ids come from string resources: one for the interstitial shown on back, one for
        // a native ad.
        this.adManager.requestInterstitial(getString(R.string.admobe_interestitial_system_app));
        this.adManager.setupNativeAd(getString(R.string.admobe_native_system));
        this.recyclerView = findViewById(R.id.id_recyclerView);
        this.recyclerView.setHasFixedSize(true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("System Apps");
        }
        this.appList = new ArrayList();
        this.layoutManager = new LinearLayoutManager(getApplicationContext());
        this.adapter = new AppListAdapter();
        this.progressBar = findViewById(R.id.progressBar);
        this.searchView = findViewById(R.id.search);
        // Started before the search listener is attached; the search box is made visible only once
        // loading ends.
        new LoadSystemAppsTask().execute();
        this.searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // Each text change runs the adapter's filter; returning false leaves the SearchView's
            // default handling in place.
            public boolean onQueryTextChange(String newText) {
                SystemAppsActivity.this.adapter.getFilter().filter(newText);
                SystemAppsActivity.this.adapter.notifyDataSetChanged();
                return false;
            }
        });
        this.filteredList = new ArrayList();
    }

    public boolean onOptionsItemSelected(MenuItem el) {
        int itemId = el.getItemId();
        // Only the up arrow is handled here, through the same back path as the system back button,
        // so it also shows the interstitial.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(el);
        }
        onBackPressed();
        return true;
    }

    /**
     * An inner class, so it reads and writes the activity's fields directly.
     */
    class LoadSystemAppsTask extends AsyncTask<Void, Void, Void> {
        LoadSystemAppsTask() {
        }

        @Override
        protected void onPreExecute() {
            SystemAppsActivity.this.progressBar.setIndeterminate(true);
            SystemAppsActivity.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            SystemAppsActivity activity = SystemAppsActivity.this;
            // Label and icon loading for every package happens here on the worker thread.
            activity.appList = activity.collectSystemApps(false);
            SystemAppsActivity.this.adapter.setApps(SystemAppsActivity.this.appList, false);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The layout manager and adapter are attached only now, so the list first appears
            // already filled.
            SystemAppsActivity.this.recyclerView.setLayoutManager(SystemAppsActivity.this.layoutManager);
            SystemAppsActivity.this.recyclerView.setAdapter(SystemAppsActivity.this.adapter);
            SystemAppsActivity.this.progressBar.setVisibility(View.GONE);
            SystemAppsActivity.this.searchView.setVisibility(View.VISIBLE);
            SystemAppsActivity.this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps packages whose applicationInfo flags include FLAG_SYSTEM; each becomes an AppInfo
     * holding its label, package name, version name and code, formatted first-install time and
     * icon.
     */
    private ArrayList collectSystemApps(boolean isShow) {
        ArrayList<Object> systemAppsList = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                this.systemAppCount++;
                Log.d("j_value", "outer" + i);
                AppInfo app = new AppInfo();
                app.appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                app.packageName = packageInfo.packageName;
                app.versionName = packageInfo.versionName;
                app.versionCode = packageInfo.versionCode;
                // Uses the first install time, not the last update, in a year-month-day
                // hours:minutes:seconds pattern with the default locale.
                app.installDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(packageInfo.firstInstallTime));
                app.icon = packageInfo.applicationInfo.loadIcon(packageManager);
                systemAppsList.add(app);
            }
        }
        return systemAppsList;
    }

}

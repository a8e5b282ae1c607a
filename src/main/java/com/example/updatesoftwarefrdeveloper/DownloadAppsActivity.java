/*
 * Shows the device's apps that are not part of the system image, with name, package, version,
 * first-install time and icon, in a searchable list. onCreate sets up the ad helpers and views,
 * then starts LoadAppsTask. The task shows an indeterminate progress bar and gathers the apps
 * through loadUserApps on a background thread. It hands them to the adapter, and only then
 * attaches the adapter to the RecyclerView and makes the search box visible. Typing in the search
 * box filters the adapter, and the up arrow and the back key both end in onBackPressed, which also
 * drives the ad helpers.
 */
package com.example.updatesoftwarefrdeveloper;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DownloadAppsActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private AppListAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced wholesale by the background task with the result of loadUserApps.
     */
    private ArrayList apps;
    private List pendingApps;

    ads.ExitAdHelper exitAds;
    com.example.updatesoftwarefrdeveloper.AdManager adManager;
    /**
     * Counts non-system packages across every loadUserApps call and is never reset here.
     */
    int j=0;
    ProgressBar progressBar;
    private SearchView searchView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        adManager.showInterstitial();
        exitAds.handleBackPressed();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_apps);
        exitAds = new ads.ExitAdHelper(this,this);
        adManager = new com.example.updatesoftwarefrdeveloper.AdManager(this,this);
        // Requested here with the install-app unit id and shown later from onBackPressed.
        adManager.requestInterstitial(getString(R.string.admobe_interestitial_install_app));
        adManager.setupNativeAd(getString(R.string.admobe_native_download));
        recyclerView= findViewById(R.id.id_recyclerView);
        recyclerView.setHasFixedSize(true);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
           ab.setDisplayShowHomeEnabled(true);
            ab.setTitle("Install Apps");

        }



        apps = new ArrayList();

        layoutManager = new LinearLayoutManager(getApplicationContext());
        adapter = new AppListAdapter();
        progressBar = findViewById(R.id.progressBar);
        searchView=findViewById(R.id.search);
        // Every field the task touches (progressBar, adapter, layoutManager, recyclerView,
        // searchView) is assigned above, so this call has to stay after those lines.
        LoadAppsTask loadAppsTask = new LoadAppsTask();
        loadAppsTask.execute();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters the adapter again by the current text. Returning false
                // leaves the SearchView's default handling in place.
                adapter.getFilter().filter(newText);
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        pendingApps = new ArrayList();

    }
    class LoadAppsTask extends AsyncTask {
        @Override
        protected void onPreExecute() {
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
        }
        @Override
        protected Void doInBackground(Object... o) {
            // Runs off the main thread, so the package scan and the icon loading do not block the
            // UI while the progress bar spins.
            apps = loadUserApps(false);
            adapter.setApps(apps,true);
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // The adapter is attached only after the list is filled, so the RecyclerView stays
            // empty until loading ends.
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }


    private ArrayList loadUserApps(boolean all) {

        // Passing 0 asks for basic PackageInfo with no optional sections; its applicationInfo
        // still supplies the flags, label and icon used below.
        List<PackageInfo> packInfo = getPackageManager().getInstalledPackages(0);
        ArrayList in = new ArrayList();
        for (int i = 0; i < packInfo.size(); i++) {
            PackageInfo p1 = packInfo.get(i);
            ApplicationInfo p = p1.applicationInfo;
            {
                // only apps that are not part of the system image
                if ((p.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

                    j++;
                    Log.d("j_value", "outer" + i);
                    AppInfo newInfo = new AppInfo();
                    newInfo.appName = p.loadLabel(getPackageManager()).toString();
                    newInfo.packageName = p1.packageName;
                    newInfo.versionName = p1.versionName;
                    newInfo.versionCode=p1.versionCode;
                    // Formats epoch milliseconds as year-month-day then hour:minute:second on a
                    // 24-hour clock, using the default time zone.
                    SimpleDateFormat pumpDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(p1.firstInstallTime);
                    String firstInstallTime = pumpDateFormat.format(date);
                    newInfo.installDate=firstInstallTime;

                    newInfo.icon = p.loadIcon(getPackageManager());
                    in.add(newInfo);
                }
            }
        }
        // Empty when every installed package has FLAG_SYSTEM set.
        return in;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate goes through onBackPressed, so it gets the same ad
        // handling as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else  {
            return super.onOptionsItemSelected(item);
        }
    }


}

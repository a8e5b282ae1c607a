/*
 * Shows information about the Play Store app (package com.android.vending): its install date, last
 * update date and version name, and three collapsible help sections. Buttons open system settings,
 * the Play Store web address, or the system app-details screen for that package. Each action logs
 * a named event through EventLogger first. Back and the action-bar Up button both go through
 * AdManager, which may show an interstitial and then finishes the activity.
 */
package com.example.updatesoftwarefrdeveloper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import analytics.EventLogger;
import databinding.ActivityUpdateStoreBinding;

public class UpdateStore extends AppCompatActivity implements View.OnClickListener{
    boolean flag=false;
    ActivityUpdateStoreBinding binding;
  /**
   * Built in onCreate; onBackPressed depends on it being non-null.
   */
  AdManager adManager ;
    private  void openSettings(){
        // Any exception, such as no activity handling the settings intent, is printed and
        // swallowed, so the tap does nothing.
        try {
            EventLogger.getInstance(this).logEvent("update_store_info_setting");
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void openPlayStore(){
        try {
            EventLogger.getInstance(this).logEvent("update_store_info_open_store");

            Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store"));

            // resolveActivity is null only when no installed activity can view this https address;
            // then a toast is shown instead of starting the intent.
            if (playStoreIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    startActivity(playStoreIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Google Play Store app is not installed on this device", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){

            e.printStackTrace();
        }
    }

    private void openPlayInfo() {
        try {
            EventLogger.getInstance(this).logEvent("update_store_info_play_info");

            // The "package:" URI makes the system app-details screen open for the Play Store
            // package rather than for this app.
            Intent appInfoIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            appInfoIntent.addCategory(Intent.CATEGORY_DEFAULT);
            appInfoIntent.setData(Uri.parse("package:" + "com.android.vending"));
            startActivity(appInfoIntent);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void toggleVisibility(View dropdown) {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and becomes VISIBLE.
        if (dropdown.getVisibility() == View.VISIBLE) {
            dropdown.setVisibility(View.GONE);
        } else {
            dropdown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the activity finishes only via AdManager.closeActivity, either
        // right away or after the interstitial is dismissed or fails to show.
        adManager.showInterstitial();
    }
    @Override
    public void onClick(View v) {
    // Dispatches by comparing the clicked view's id with the bound views' ids. Both the info
    // button and the card open app details, and a click from any other id does nothing.
    if(v.getId()==binding.solution1Header.getId()){
        EventLogger.getInstance(this).logEvent("update_store_info_solution1_view");
        toggleVisibility(binding.solution1Layout);
    } else if (v.getId()==binding.solution2Header.getId()) {
        EventLogger.getInstance(this).logEvent("update_store_info_solution2_view");

        toggleVisibility(binding.solution2Layout);
    }else if(v.getId()==binding.screen3Header.getId()){
        EventLogger.getInstance(this).logEvent("update_store_info_screen3_view");
        toggleVisibility(binding.screen3Layout);
    }else if(v.getId()==binding.playStoreInfoButton.getId()||v.getId()==binding.playStoreCard.getId()){
        openPlayInfo();
    }else if(v.getId()==binding.openStoreButton.getId()){openPlayStore();}else if(v.getId()==binding.settingsButton.getId()){openSettings();}
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityUpdateStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Update Store Info");
        }
        // Must run before requestInterstitial and before any back press. Depending on the stored
        // flag, requestInterstitial either starts a load now or only arms the flag for the next
        // visit.
        adManager=new AdManager(UpdateStore.this,this);
        adManager.requestInterstitial(getString(com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R.string.admobe_interstitial_store));
        binding.solution1Header.setOnClickListener(this);
        binding.solution2Header.setOnClickListener(this);
        binding.screen3Header.setOnClickListener(this);
        binding.playStoreCard.setOnClickListener(this);
        binding.playStoreInfoButton.setOnClickListener(this);
        binding.settingsButton.setOnClickListener(this);
        binding.openStoreButton.setOnClickListener(this);
        try {
            // getPackageInfo throws if the Play Store package is not installed. The catch then
            // leaves all three text views at their layout values, including any already set before
            // the failure.
            long firstInstallTime = getPackageManager().getPackageInfo("com.android.vending", 0).firstInstallTime;
            long lastUpdateTime = getPackageManager().getPackageInfo("com.android.vending", 0).lastUpdateTime;
            String appVersion = getPackageManager().getPackageInfo("com.android.vending", 0).versionName;

            // Convert timestamps to readable dates
            Date lastUpdateDate = new Date(lastUpdateTime);
            // Two-digit day and month plus four-digit year, separated by dashes, in the device's
            // default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String formattedLastUpdateDate  = sdf.format(lastUpdateDate);
            // DateFormat.format accepts a Long holding epoch milliseconds, so the raw install time
            // is formatted without first wrapping it in a Date.
            String formattedInstalledDate = sdf.format(firstInstallTime);

            binding.lastUpdateDate.setText("Last Update Date: "+formattedLastUpdateDate);
            binding.installedDate.setText("Installed Date: "+formattedInstalledDate);
            binding.versionName.setText(appVersion);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes Up through onBackPressed so it follows the same interstitial-then-finish path
            // as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

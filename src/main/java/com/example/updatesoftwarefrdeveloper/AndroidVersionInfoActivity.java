/*
 * Shows the device's Android release number and codename, and links to a version list screen, the
 * system update settings and a store page. onCreate sets up the screen, creates both ad helpers
 * and attaches three click listeners. The version text is built in one StringBuilder: it starts
 * with Build.VERSION.RELEASE, a reflection pass over Build.VERSION_CODES adds the codename, and
 * the text is set once at the end. onBackPressed uses the helpers created in onCreate, so it
 * depends on onCreate having run.
 */
package com.example.updatesoftwarefrdeveloper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import java.lang.reflect.Field;

import ads.ExitAdHelper;

public class AndroidVersionInfoActivity extends AppCompatActivity {
    TextView versionText;
    LinearLayout androidVersionLayout, downloadLayout, checkUpdateLayout;
    boolean showAds;
    /**
     * Starts at 0 but onCreate overwrites it from the "ad_value" preference, which defaults to 5
     * when unset; showAds is true for every stored value except 10.
     */
    int adValue = 0;
    String adNetwork = "facebook ads";
    AdManager adHelper;
    ExitAdHelper appAdManager;

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then the exit helper and the interstitial request; the
        // up arrow in onOptionsItemSelected also comes through here.
        super.onBackPressed();
        appAdManager.handleBackPressed();
        adHelper.showInterstitial();
    }

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_version_info);
        appAdManager = new ExitAdHelper(this, this);
        ActionBar actionBar = getSupportActionBar();
        analytics.EventLogger.getInstance(this).logEvent("view_system_update_scrn_view");
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Android Versions");
        }
        versionText = findViewById(R.id.version_tv);
        adValue = (prefs = getSharedPreferences("your_prefs", MODE_PRIVATE)).getInt("ad_value", 5);
        showAds = adValue != 10;
        StringBuilder text = new StringBuilder();
        text.append("android : " + Build.VERSION.RELEASE);
        checkUpdateLayout = findViewById(R.id.check_update_LL_android_version);
        androidVersionLayout = findViewById(R.id.andrid_version_LL_android_version);
        downloadLayout = findViewById(R.id.download_activity_main_ll);
        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    analytics.EventLogger.getInstance(AndroidVersionInfoActivity.this).logEvent("view_system_update_services");
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.servicesinfo")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adHelper = new AdManager(this, this);
        adHelper.setupNativeAd(getString(R.string.admobe_native_versi));
        adHelper.requestInterstitial(getString(R.string.admobe_intertesial_versi));
        androidVersionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextActivity = new Intent(AndroidVersionInfoActivity.this, VersionListViewActivity.class);
                try {
                    startActivity(nextActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        checkUpdateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.EventLogger.getInstance(AndroidVersionInfoActivity.this).logEvent("view_system_update_check_update");
                try {
                    // When no activity handles the system update settings action,
                    // startActivityForResult throws and the device info settings screen is tried
                    // instead; if that fails too, only the stack trace is printed.
                    startActivityForResult(new Intent("android.settings.SYSTEM_UPDATE_SETTINGS"), 0);
                } catch (Exception e) {
                    try {
                        startActivityForResult(new Intent("android.settings.DEVICE_INFO_SETTINGS"), 0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        // Append the codename whose VERSION_CODES value matches the running SDK level
        Field[] fields = Build.VERSION_CODES.class.getFields();
        // Every public field of VERSION_CODES is compared with SDK_INT, and each match appends " :
        // " and its name. For example, on SDK_INT 33 the field holding 33 matches, giving text
        // such as "android : 13 : TIRAMISU".
        for (Field field : fields) {
            String fieldName = field.getName();
            int fieldValue = -1;
            try {
                // The VERSION_CODES fields are static, so the object passed to getInt is ignored;
                // if a read fails, fieldValue stays -1, which matches no SDK level.
                fieldValue = field.getInt(new Object());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (fieldValue == Build.VERSION.SDK_INT) {
                text.append(" : " + fieldName);
            }
        }
        versionText.setText(text.toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses the back path, so it also goes through the exit helper and the
        // interstitial.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

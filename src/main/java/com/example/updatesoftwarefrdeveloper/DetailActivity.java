/*
 * Shows details of one installed app, using the "packageName", "appname", "versionName" and "icon"
 * extras of the launching Intent. Buttons launch the app, open its system settings page or store
 * page, uninstall it, or list its granted permissions. onCreate reads the extras, fills the views
 * and attaches listeners that all act on the packageName field. buildPermissionList is called only
 * from the view button, so it queries PackageManager at tap time. The screen also stores
 * resume_check = 0 in shared preferences and sets up a banner and an interstitial, the
 * interstitial being shown on back.
 */
package com.example.updatesoftwarefrdeveloper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import java.util.Arrays;

public class DetailActivity extends AppCompatActivity {
    TextView permissionText, appNameText, appVersionText;
    ImageView appIcon;
    Context context;
    Button uninstallButton, updateButton, appInfoButton, launchButton, viewButton;
    String versionName, versionNameExtra;
    String[] permissions;
    SharedPreferences prefs;
    FrameLayout adContainer;
    ScrollView scrollView;
    com.example.updatesoftwarefrdeveloper.AdManager adHelper;
    String packageName;
    /**
     * Request code passed with the uninstall intent so its result can be told apart from other
     * activity results.
     */
    int uninstallRequestCode = 1;

    // Numbered list of the permissions the given package has been granted
    protected String buildPermissionList(String packageName) {
        StringBuilder builder = new StringBuilder();
        try {
            PackageManager pm = getPackageManager();
            // Any failure is caught and whatever was built so far is returned, usually an empty
            // string. This covers an unknown package name, and a package that requests no
            // permissions, where requestedPermissions is null.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            // index2 walks every requested permission while count2 counts only granted ones, so
            // the numbering has no gaps. With requested [A, B, C] and only A and C granted, the
            // result is "1. A\n2. C\n".
            for (int index2 = 0, count2 = 1; index2 < packageInfo.requestedPermissions.length; ++index2) {
                // requestedPermissionsFlags runs parallel to requestedPermissions; the GRANTED bit
                // marks permissions currently held.
                if ((packageInfo.requestedPermissionsFlags[index2] &
                        PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    String singlePermission = packageInfo.requestedPermissions[index2];
                    builder.append(count2++ + ". " + singlePermission + "\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
    @Override
    public void onBackPressed() {
        // The interstitial requested in onCreate is asked to show after the default back handling.
        super.onBackPressed();
        adHelper.showInterstitial();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        (prefs = getSharedPreferences("your_prefs", MODE_PRIVATE)).edit().putInt("resume_check", 0).apply();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("App Detail");
        }

        adContainer = findViewById(R.id.adView);
        context = this;
        // Created before any listener is attached, and used again by onBackPressed.
        adHelper = new AdManager(this, this);
        adHelper.requestInterstitial(getString(R.string.admobe_intertesial_detail));
        adHelper.loadBanner(adContainer, getString(R.string.admobe_banner_app_detail));

        LinearLayout installFrom = findViewById(R.id.download_downloader);
        installFrom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.updatehelper")));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        scrollView = findViewById(R.id.scrollView);
        appIcon = findViewById(R.id.appIcon);
        appNameText = findViewById(R.id.appName);
        appVersionText = findViewById(R.id.appVersion);
        permissionText = findViewById(R.id.permisionTextView);
        appInfoButton = findViewById(R.id.appInfoAppBtn);
        // A missing extra reads as null. A null versionName shows as "Version :  null", and a null
        // packageName flows into every button's intent.
        versionName = getIntent().getStringExtra("versionName");
        versionNameExtra = getIntent().getStringExtra("versionName");
        permissions = getIntent().getStringArrayExtra("permission");
        packageName = getIntent().getStringExtra("packageName");

        String singlePermission = Arrays.toString(permissions);
        appVersionText.setText("Version :  " + versionName);
        uninstallButton = findViewById(R.id.unInstallAppBtn);
        launchButton = findViewById(R.id.launchAppBtn);
        launchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Context context;
                context = DetailActivity.this;
                // Apps without a launcher activity give a null intent here; starting it fails
                // inside the try, and the catch shows the toast.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                try {
                    context.startActivity(launchIntent);
                } catch (Exception e) {
                    Toast.makeText(DetailActivity.this, "Sorry we can not launch Background running apps", Toast.LENGTH_SHORT).show();
                }
            }

        });

        appInfoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The settings details screen finds its target app from this "package:" URI, so
                // packageName must be a real installed package.
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        updateButton = findViewById(R.id.updateAppBtn);
        updateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // The store listing is opened by appending the package name to the details
                    // URL; with no store app, a browser may handle the link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        viewButton = findViewById(R.id.viewBtn);
        viewButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                permissionText.setVisibility(View.VISIBLE);
                // Scrolling waits 500 ms so the newly visible text view is filled and laid out
                // before the scroll to the bottom.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                }, 500L);
                String permissionText1;
                // The permission list is rebuilt on each tap, so it reflects grants changed since
                // the screen opened.
                permissionText1 = buildPermissionList(packageName);
                permissionText.setText(permissionText1);
                Toast.makeText(DetailActivity.this, "Please scroll down ", Toast.LENGTH_SHORT).show();
            }
        });
        try {
            String versionName = DetailActivity.this.getPackageManager().getPackageInfo(DetailActivity.this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = getIntent().getStringExtra("appname");
        appNameText.setText(title);
        // Stays an empty array when the Intent has no extras; getByteArray replaces it with null
        // when "icon" is absent, which the null check below skips.
        byte[] byteArray = new byte[0];
        if (getIntent().getExtras() != null) {
            try {
                byteArray = getIntent().getExtras().getByteArray("icon");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bitmap bitMap = null;
        if (byteArray != null) {
            try {
                // decodeByteArray returns null for an empty or undecodable array, and bitMap then
                // stays null.
                bitMap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // A null bitmap leaves the image view empty; the launcher icon is used only when
            // setting the bitmap throws.
            appIcon.setImageBitmap(bitMap);
        } catch (Exception e) {
            try {
                appIcon.setImageResource(R.mipmap.ic_launcher);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        uninstallButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String AppUri = packageName;
                // ACTION_DELETE with a "package:" URI opens the system uninstall prompt.
                // EXTRA_RETURN_RESULT asks it to return the outcome under uninstallRequestCode,
                // and a failure to start it is ignored.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                try {
                    intent.setData(Uri.parse("package:" + AppUri));
                    intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                    startActivityForResult(intent, uninstallRequestCode);
                } catch (Exception e) {
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed, so the interstitial is shown there too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

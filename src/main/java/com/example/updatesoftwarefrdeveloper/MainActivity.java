/*
 * Launcher screen that wires six buttons in activity_main so each one starts one screen of the app
 * with an explicit Intent. open looks up a button by its id and starts the given activity when it
 * is clicked. setContentView must run before open so that the ids can be found.
 */
package com.example.updatesoftwarefrdeveloper;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

/**
 * The launcher screen: one button for each top screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.installAppsBtn, DownloadAppsActivity.class);
        open(R.id.systemAppsBtn, SystemAppsActivity.class);
        open(R.id.pendingUpdatesBtn, PendingUpdates.class);
        open(R.id.androidVersionBtn, AndroidVersionInfoActivity.class);
        open(R.id.updateStoreBtn, UpdateStore.class);
        open(R.id.selectApkBtn, SelectApkFile.class);
    }

    private void open(int buttonId, Class screen) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}

package com.example.updatesoftwarefrdeveloper;

import android.graphics.drawable.Drawable;

/**
 * One app whose store page shows a newer date than its local last update, as PendingUpdates lists
 * it; lastUpdated is already formatted for display.
 */
public class UpdateInfo {
    public String name;
    public String packageName;
    public String versionName;
    public int versionCode;
    public String lastUpdated;
    public Drawable icon;
    public boolean updateAvailable;
}

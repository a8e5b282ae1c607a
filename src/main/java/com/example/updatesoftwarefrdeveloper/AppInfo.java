package com.example.updatesoftwarefrdeveloper;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the app lists show it; installDate is already formatted for display.
 */
public class AppInfo {
    public String appName;
    public String packageName;
    public String versionName;
    public int versionCode;
    public String installDate;
    public Drawable icon;
}

package app.apk;

/**
 * What was read from one APK file: its label, package, version, size in bytes and icon bytes. The
 * last value is the one the caller passes, shown as the version code.
 */
public final class ApkInfo {
    private final String appName;
    private final String packageName;
    private final String versionName;
    private final long size;
    private final byte[] icon;
    private final String versionCode;

    public ApkInfo(String appName, String packageName, String versionName, long size, byte[] icon,
                   String versionCode) {
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.size = size;
        this.icon = icon;
        this.versionCode = versionCode;
    }

    public final String getAppName() { return appName; }

    public final String getPackageName() { return packageName; }

    public final String getVersionName() { return versionName; }

    public final long getSize() { return size; }

    public final byte[] getIcon() { return icon; }

    public final String getVersionCode() { return versionCode; }
}

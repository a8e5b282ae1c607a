/*
 * Runs the ApkInstaller activity under Robolectric on a copy of the bundled sample.apk, passed in
 * through the IntentExtras path and name extras. The tests check the details it shows, the
 * all-files permission group, and the install flow and its errors. start() polls until the view
 * model has filled in the app name. report() plays the system's part: it sends the committed
 * session's broadcast with a status, which reaches PackageInstallerStatusReceiver, and the
 * activity then shows the success or the error layout. Tests set the all-files app op, and where
 * needed canRequestPackageInstalls, before the step that reads them.
 */
package com.example.updatesoftwarefrdeveloper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.example.updatesoftwarefrdeveloper.Utils.PackageInstallerStatusReceiver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import databinding.ApkInstallerBinding;
import util.IntentExtras;

@RunWith(RobolectricTestRunner.class)
public class ApkInstallerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start(); kept so a test can destroy the activity and then check that its broadcast
     * receiver was removed.
     */
    private ActivityController<ApkInstaller> controller;

    // Environment.isExternalStorageManager() needs an external dir and reads this app op.
    private void allFilesAccess(int mode) {
        ShadowEnvironment.addExternalDir("storage");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private ApkInstaller start() throws Exception {
        // The cache dir is among the FileProvider paths, unlike the files dir used by the
        // rejection test.
        return start(app.getCacheDir());
    }

    // Opens the installer on a copy of sample.apk in folder.
    private ApkInstaller start(File folder) throws Exception {
        // FileProvider caches its roots statically; an earlier test's temp folders would stay.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Overwrites any earlier copy, so start can be called again on the same folder.
        File apk = new File(folder, "sample.apk");
        try (InputStream in = getClass().getResourceAsStream("/sample.apk")) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // IntentExtras is a Kotlin object, so Java reaches its values through INSTANCE and
        // generated getters.
        Intent intent = new Intent(app, ApkInstaller.class)
                .putExtra(IntentExtras.INSTANCE.getApkPathKey(), apk.getPath())
                .putExtra(IntentExtras.INSTANCE.getApkNameKey(), "sample.apk");
        controller = Robolectric.buildActivity(ApkInstaller.class, intent).setup();
        ApkInstaller activity = controller.get();
        ApkInstallerBinding b = ApkInstaller.getBinding(activity);
        // The view model reads the APK after a delay on the main dispatcher.
        for (int i = 0; i < 50 && b.tvAppName.getText().length() == 0; i++) {
            // Up to 50 steps of 200 ms, about 10 s of looper time; idleFor advances the main
            // looper's clock so that delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // If the name never appears the loop simply ends, and the calling test's assertions then
        // fail.
        return activity;
    }

    @Test
    public void showsTheApkDetails() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        ApkInstallerBinding b = ApkInstaller.getBinding(start());

        assertEquals("Sample App", b.tvAppName.getText().toString());
        assertEquals("com.example.sample", b.tvPackageName.getText().toString());
        assertEquals("1.2.3", b.tvVersionName.getText().toString());
        assertEquals("1.5 KB", b.tvSize.getText().toString());
        assertEquals(View.VISIBLE, b.ivAppIcon.getVisibility());
        assertNotNull(b.ivAppIcon.getDrawable());
        assertEquals(View.VISIBLE, b.detailsContainer.getVisibility());
        assertEquals(View.GONE, b.permissionLayout.permissionContainer.getVisibility());
    }

    @Test
    public void installShowsTheHostsFailureThenRetrySucceeds() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Granting the install permission beforehand makes the Install click go straight to the
        // session, not to the settings screen.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ApkInstallerBinding b = ApkInstaller.getBinding(start());

        b.btnInstall.performClick();
        // The installing layout replaces the info as soon as Install is clicked, before any status
        // arrives.
        assertEquals(View.VISIBLE, b.installingLayout.installingContainer.getVisibility());
        assertEquals(View.GONE, b.apkInfoContainer.getVisibility());

        report(new Intent()
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_INVALID)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "bad apk"));
        assertEquals(View.GONE, b.installingLayout.installingContainer.getVisibility());
        assertEquals(View.VISIBLE, b.errorLayout.errorContainer.getVisibility());
        // The error text is a space, the status message, then the numeric status in parentheses.
        assertEquals(" bad apk (Status: 4)", b.errorLayout.tvErrorMessage.getText().toString());

        // Retry hides the error; the success status sent next must still reach the same receiver
        // and show the success layout.
        b.errorLayout.btnRetry.performClick();
        assertEquals(View.GONE, b.errorLayout.errorContainer.getVisibility());
        report(new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        assertEquals(View.GONE, b.installingLayout.installingContainer.getVisibility());
        assertEquals(View.VISIBLE, b.successLayout.successContainer.getVisibility());

        // After destroy, no registered receiver may still listen for the success action.
        controller.destroy();
        assertFalse(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction("APK_INSTALLATION_SUCCESS")));
    }

    @Test
    public void grantInSettingsResumesTheInstallThoughSettingsReturnsCancelled() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        ApkInstaller activity = start();
        ApkInstallerBinding b = ApkInstaller.getBinding(activity);

        // Revoked after start but before the click, so Install opens the unknown-sources settings
        // screen for a result.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        b.btnInstall.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The result comes back cancelled although the permission was granted meanwhile; the
        // installing layout showing means the activity rechecks the permission instead of going by
        // the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, b.installingLayout.installingContainer.getVisibility());
    }

    @Test
    public void anApkTheFileProviderRejectsShowsTheError() throws Exception {
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The files folder is not among the provider's paths.
        ApkInstallerBinding b = ApkInstaller.getBinding(start(app.getFilesDir()));

        b.btnInstall.performClick();
        // The provider's refusal leads straight to the error layout, and the installing layout is
        // not left showing.
        assertEquals(View.GONE, b.installingLayout.installingContainer.getVisibility());
        assertEquals(View.VISIBLE, b.errorLayout.errorContainer.getVisibility());
    }

    // Acts as the host: fills the status into the intent that the committed session's sender
    // delivered last (Robolectric's commit sends it without a status).
    private void report(Intent status) {
        // Idles first so that the commit's broadcast has been sent and recorded.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last recorded broadcast must be the committed session's, as the check on its
        // component confirms.
        Intent committed = sent.get(sent.size() - 1);
        assertEquals(PackageInstallerStatusReceiver.class.getName(),
                committed.getComponent().getClassName());
        // Works on a copy so the recorded intent stays unchanged; fillIn adds the status extras to
        // it.
        Intent filled = new Intent(committed);
        filled.fillIn(status, 0);
        // Sending and then idling delivers the status, so the layouts are updated before the
        // caller asserts.
        app.sendBroadcast(filled);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutAllFilesAccessShowsThePermissionGroup() throws Exception {
        // MODE_ERRORED denies the op, the opposite of the MODE_ALLOWED that the other tests use.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        ApkInstallerBinding b = ApkInstaller.getBinding(start());

        assertEquals(View.VISIBLE, b.permissionLayout.permissionContainer.getVisibility());
        assertEquals(View.GONE, b.apkInfoContainer.getVisibility());
        assertEquals(View.GONE, b.actionButtons.getVisibility());
    }
}

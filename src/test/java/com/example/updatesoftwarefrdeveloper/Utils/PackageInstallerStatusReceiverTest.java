/*
 * Calls PackageInstallerStatusReceiver.onReceive directly with hand-built status intents and
 * checks how the receiver responds. A success status should send a success broadcast. A failure
 * status should send a failure broadcast carrying the message and the status code, with "Unknown
 * error" when no message is given. A pending-user-action status should start the confirm intent
 * and send no broadcast.
 */
package com.example.updatesoftwarefrdeveloper.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageInstallerStatusReceiverTest {
    /**
     * One application instance for the whole test, so its broadcast list keeps growing across
     * receive calls.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the newest broadcast, or null if none was ever sent; a call that sends nothing still
     * returns the previous one.
     */
    private Intent receive(Intent status) {
        new PackageInstallerStatusReceiver().onReceive(app, status);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    @Test
    public void turnsEachStatusIntoItsBroadcastOrScreen() {
        Intent success = receive(new Intent()
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        assertEquals("APK_INSTALLATION_SUCCESS", success.getAction());

        Intent failed = receive(new Intent()
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE_CONFLICT)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "signatures differ"));
        assertEquals("APK_INSTALLATION_FAILED", failed.getAction());
        assertEquals("signatures differ", failed.getStringExtra("error_message"));
        // The default 0 equals STATUS_SUCCESS, so a missing extra cannot pass as the conflict
        // code.
        assertEquals(PackageInstaller.STATUS_FAILURE_CONFLICT, failed.getIntExtra("error_status", 0));

        // An unknown code without a message still fails, worded "Unknown error".
        Intent unknown = receive(new Intent().putExtra(PackageInstaller.EXTRA_STATUS, 99));
        assertEquals("Unknown error", unknown.getStringExtra("error_message"));
        assertEquals(99, unknown.getIntExtra("error_status", 0));

        // The broadcast count is taken before the pending call, because receive's return value
        // cannot show that nothing new was sent.
        int broadcasts = shadowOf(app).getBroadcastIntents().size();
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        receive(new Intent()
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(confirm.getAction(), started.getAction());
        // The activity is started from an application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // An unchanged count proves the pending status started an activity and sent no broadcast.
        assertEquals(broadcasts, shadowOf(app).getBroadcastIntents().size());
    }
}

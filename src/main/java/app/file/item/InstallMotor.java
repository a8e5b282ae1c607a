package app.file.item;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;

import com.example.updatesoftwarefrdeveloper.Utils.PackageInstallerStatusReceiver;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs an APK through PackageInstaller. The outcome reaches PackageInstallerStatusReceiver,
 * which broadcasts it to the screen.
 */
public final class InstallMotor extends AndroidViewModel {

    public InstallMotor(Application application) {
        super(application);
    }

    /** Writes the content behind the URI into a new session and commits it. */
    public final void install(Uri uri) {
        Application app = getApplication();
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        try {
            int sessionId = installer.createSession(
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            PackageInstaller.Session session = installer.openSession(sessionId);
            try (InputStream in = app.getContentResolver().openInputStream(uri);
                 OutputStream out = session.openWrite("package", 0, -1)) {
                byte[] buffer = new byte[65536];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                session.fsync(out);
            }
            Intent intent = new Intent(app, PackageInstallerStatusReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(app, sessionId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            session.commit(pendingIntent.getIntentSender());
            session.close();
        } catch (Exception e) {
            // As the screen's other steps do, a failure is only logged.
            e.printStackTrace();
        }
    }
}

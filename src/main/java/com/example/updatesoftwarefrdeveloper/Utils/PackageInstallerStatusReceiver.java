/*
 * Turns the status callback of a PackageInstaller session into app-level broadcasts and toasts.
 * onReceive reads EXTRA_STATUS, falling back to -1 when it is absent. On success it sends
 * APK_INSTALLATION_SUCCESS. On pending user action it launches the confirmation activity the
 * installer supplied. Any other value sends APK_INSTALLATION_FAILED with the installer's message
 * and the status code. Any exception thrown while doing this is reported as APK_INSTALLATION_ERROR
 * instead. Listeners match only on these bare action strings, so renaming one breaks every
 * receiver registered for it.
 */
package com.example.updatesoftwarefrdeveloper.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.widget.Toast;

public final class PackageInstallerStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Handle the status of the installation
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -1);
        try {
                // Java matches cases by value, not by source order, so STATUS_PENDING_USER_ACTION
                // reaches its own case below even though default is written above it.
                switch (status) {
                    case PackageInstaller.STATUS_SUCCESS:
                        // Installation succeeded
                        context.sendBroadcast(new Intent("APK_INSTALLATION_SUCCESS"));
                        Toast.makeText(context, "Installation successful!", Toast.LENGTH_SHORT).show();
                        break;

                    case PackageInstaller.STATUS_FAILURE:
                    case PackageInstaller.STATUS_FAILURE_ABORTED:
                    case PackageInstaller.STATUS_FAILURE_BLOCKED:
                    case PackageInstaller.STATUS_FAILURE_CONFLICT:
                    case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                    case PackageInstaller.STATUS_FAILURE_INVALID:
                    case PackageInstaller.STATUS_FAILURE_STORAGE:
                    default: {
                        // Any status other than success or pending user action is a failure

                        String errorMessage = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);

                        Intent errorIntent = new Intent("APK_INSTALLATION_FAILED");
                        // Receivers always get a non-null error_message, and error_status carries
                        // the raw status code.
                        errorIntent.putExtra("error_message", errorMessage != null ? errorMessage : "Unknown error");
                        errorIntent.putExtra("error_status", status);
                        context.sendBroadcast(errorIntent);

                        String logMessage;
                        // This inner switch only picks the toast prefix; the broadcast above has
                        // already gone out with the same fields for every failure kind.
                        switch (status) {
                            case PackageInstaller.STATUS_FAILURE:
                                logMessage = "Installation failed: " + errorMessage;
                                break;
                            case PackageInstaller.STATUS_FAILURE_ABORTED:
                                logMessage = "Installation aborted: " + errorMessage;
                                break;
                            case PackageInstaller.STATUS_FAILURE_BLOCKED:
                                logMessage = "Installation blocked: " + errorMessage;
                                break;
                            case PackageInstaller.STATUS_FAILURE_CONFLICT:
                                logMessage = "Package conflict: " + errorMessage;
                                break;
                            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                                logMessage = "Incompatible device: " + errorMessage;
                                break;
                            case PackageInstaller.STATUS_FAILURE_INVALID:
                                logMessage = "Invalid APK: " + errorMessage;
                                break;
                            case PackageInstaller.STATUS_FAILURE_STORAGE:
                                logMessage = "Storage issue: " + errorMessage;
                                break;
                            default:
                                logMessage = "Unknown error: " + errorMessage;
                                break;
                        }

                        Toast.makeText(context, logMessage, Toast.LENGTH_LONG).show();
                        break;
                    }
                    case PackageInstaller.STATUS_PENDING_USER_ACTION:

                        // The installer puts the intent for the system confirmation screen in
                        // EXTRA_INTENT; the install does not go on until the user answers it.
                        Intent confirmIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);

                        if (confirmIntent != null) {
                            // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK
                            // is needed to start an activity from it.
                            context.startActivity(confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        break;
            }
        } catch (Exception e) {
            // Covers exceptions thrown above, such as from startActivity; the message falls back
            // to fixed text when the exception has none.
            Intent errorIntent = new Intent("APK_INSTALLATION_ERROR");
            errorIntent.putExtra(
                    "error_message",
                    e.getLocalizedMessage() != null ? e.getLocalizedMessage() : "An unexpected error occurred"
            );
            context.sendBroadcast(errorIntent);

            // Show the exception to the user
            Toast.makeText(context, "An error occurred: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Shows the details of an APK file handed to the activity, and installs it once storage access and
 * the unknown-sources grant are in place. onCreate picks the file from either a VIEW intent's data
 * URI or two string extras, and passes it to ArchiveImportViewModel. That view model's busy,
 * progress and result values drive the details panel. The install button leads through
 * checkInstallPermission to startInstall, which turns the file into a FileProvider URI for
 * InstallMotor. The outcome comes back as a local broadcast that switches to the success or error
 * view. Every view switch runs through the shared binding, so binding must be set before any other
 * step.
 */
package com.example.updatesoftwarefrdeveloper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import databinding.ApkInstallerBinding;
import app.apk.ApkInfo;
import app.file.item.InstallMotor;
import util.ApkUriResolver;
import util.IntentExtras;
import app.archive.ArchiveImportViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Holds no file or install state of its own. The chosen file lives in the launching intent, which
 * is read again at install time, and the parsed info lives in viewModel.
 */
public final class ApkInstaller extends AppCompatActivity {
  /**
   * Set first thing in onCreate and never cleared; every handler, broadcast and observer reaches
   * the views through it.
   */
  private ApkInstallerBinding binding;
  /**
   * Activity-scoped view model that receives the content URI built in startInstall or
   * handleViewIntent.
   */
  private InstallMotor installMotor;
  /**
   * Source of the busy, progress and parsed-info values observed in onCreate; launchInstalledApp
   * also reads its last result.
   */
  private ArchiveImportViewModel viewModel;
  /** Registered in onCreate, unregistered in onDestroy. */
  private BroadcastReceiver receiver;
  /**
   * Request code for the all-files-access settings screen, matched again in onActivityResult.
   */
  private final int allFilesRequestCode = 1003;
  /**
   * Its callback hands the result to onInstallResult, which starts the install once the grant is
   * given.
   */
  private final ActivityResultLauncher installPermissionLauncher;

  /**
   * The launcher is registered in the constructor because AndroidX only accepts registration
   * before the activity reaches the started state.
   */
  public ApkInstaller() {
    super();
    installPermissionLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      process -> onInstallResult(this, process)
    );
  }

  /**
   * Both request codes come from settings screens that return no useful result code, so the
   * permission is checked again on return. The UI is then set to the same three-view state that
   * updatePermissionUi would pick.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    try {
      if (requestCode == this.allFilesRequestCode) {
        // isExternalStorageManager exists only from API 30, and only API 30 and later sends this
        // request code.
        if (Build.VERSION.SDK_INT < 30) return;

        if (!Environment.isExternalStorageManager()) {
          binding.permissionLayout.permissionContainer.setVisibility(View.VISIBLE);
          binding.apkInfoContainer.setVisibility(View.GONE);
          binding.actionButtons.setVisibility(View.GONE);
          Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        } else {
          binding.permissionLayout.permissionContainer.setVisibility(View.GONE);
          binding.apkInfoContainer.setVisibility(View.VISIBLE);
          binding.actionButtons.setVisibility(View.VISIBLE);
        }
      } else if (requestCode == 12) {

        if (!hasReadStoragePermission()) {
          Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
          binding.permissionLayout.permissionContainer.setVisibility(View.VISIBLE);
          binding.apkInfoContainer.setVisibility(View.GONE);
          binding.actionButtons.setVisibility(View.GONE);
        } else {
          binding.permissionLayout.permissionContainer.setVisibility(View.GONE);
          binding.apkInfoContainer.setVisibility(View.VISIBLE);
          binding.actionButtons.setVisibility(View.VISIBLE);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding is inflated and stored before updatePermissionUi, which uses it at once.
    ApkInstallerBinding inflated = ApkInstallerBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
    this.binding = inflated;
    this.setContentView(inflated.getRoot());
    ActionBar supportActionBar = this.getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.hide();
    }

    this.updatePermissionUi();

    // Shows the outcome broadcast once the installation has finished
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        try {
          String action = intent.getAction();
          if (action != null) {
            // The switch narrows the action by its hash, and equals then confirms the exact
            // string, since distinct strings can share a hash.
            switch (action.hashCode()) {
              case -1890725567:
                if (action.equals("APK_INSTALLATION_SUCCESS")) {
                  binding.successLayout.successContainer.setVisibility(View.VISIBLE);
                  binding.installingLayout.installingContainer.setVisibility(View.GONE);
                }
                break;
              case -451453153:
                if (action.equals("APK_INSTALLATION_FAILED")) {
                  String errorMessage = intent.getStringExtra("error_message");
                  // A failure broadcast without a message still shows the error view, for example
                  // "Unknown error (Status: -1)" when both extras are missing.
                  if (errorMessage == null) {
                    errorMessage = "Unknown error";
                  }
                  int errorStatus = intent.getIntExtra("error_status", -1);
                  showInstallError(errorMessage + " (Status: " + errorStatus + ")");
                }
                break;
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    };

    try {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("APK_INSTALLATION_SUCCESS");
      intentFilter.addAction("APK_INSTALLATION_FAILED");

      // On API 33 and later a receiver for non-system broadcasts needs an export flag; not
      // exported keeps other apps from sending these actions to it.
      if (Build.VERSION.SDK_INT >= 33) {
        this.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
      } else {
        this.registerReceiver(receiver, intentFilter);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    binding.permissionLayout.btnGrantPermission.setOnClickListener((v) -> onStoragePermissionClick(this, v));
    // Both view models are scoped to this activity, so they outlive a configuration change and a
    // running import is not lost.
    this.installMotor = new ViewModelProvider(this).get(InstallMotor.class);
    this.viewModel = new ViewModelProvider(this).get(ArchiveImportViewModel.class);

    // These observers are attached before importFile is called below, so the first busy, progress
    // and result values reach the UI.
    viewModel.getBusy().observe(this, item -> applyLoadingState(this, item));
    viewModel.getProgress().observe(this, item -> updateProgress(this, item));
    viewModel.getResult().observe(this, item -> onAppInfoResult(this, item));
    Animation slideUp = AnimationUtils.loadAnimation(this,
        com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R.anim.bottom_up);
    binding.bottomSheet.startAnimation(slideUp);
    // The same two-way choice is made again in startInstall, so both places must agree on which
    // source wins. A VIEW intent with data wins over the extras.
    if (Intrinsics.areEqual(this.getIntent().getAction(), "android.intent.action.VIEW") && this.getIntent().getData() != null) {
      Pair pathPair;

      Uri uri = this.getIntent().getData();
      if (uri != null) {
        Context context = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        // The resolver returns the display name first and the file path second. The import runs
        // only when both are present, so an unresolvable URI leaves the details empty.
        pathPair = ApkUriResolver.INSTANCE.resolve(uri, context);
        String fileName = (String) pathPair.getFirst();
        String filePath = (String) pathPair.getSecond();

        if (filePath != null && fileName != null) {
          File file = new File(filePath);
          viewModel.importFile(file, fileName);
        }
      }
    } else {
      String path = this.getIntent().getStringExtra(IntentExtras.INSTANCE.getApkPathKey());
      String name = this.getIntent().getStringExtra(IntentExtras.INSTANCE.getApkNameKey());
      // Both extras are needed for the import; startInstall later needs only the path.
      if (path != null && name != null) {
        File file = new File(path);
        viewModel.importFile(file, name);
      }
    }

    binding.btnInstall.setOnClickListener((v) -> onInstallClick(this, v));
    binding.btnCancel.setOnClickListener((v) -> onCloseClick(this, v));
    binding.errorLayout.btnRetry.setOnClickListener((v) -> onRetryClick(this, v));
    binding.errorLayout.btnErrorClose.setOnClickListener((v) -> onDismissClick(this, v));
    binding.successLayout.btnDone.setOnClickListener((v) -> onCancelClick(this, v));
    binding.successLayout.btnOpenApp.setOnClickListener((v) -> launchInstalledApp(this, v));
  }

  /**
   * From API 30 the all-files-access screen is used. Before that, READ_EXTERNAL_STORAGE is
   * requested at runtime with code 1001. On API 23 to 29, when the system says a rationale should
   * be shown, the settings dialog is offered instead.
   */
  private static final void onStoragePermissionClick(ApkInstaller this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    if (Build.VERSION.SDK_INT >= 30) {
      this$0.requestAllFilesAccess();
    } else if (Build.VERSION.SDK_INT >= 23) {
      if (this$0.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
        this$0.showStoragePermissionDialog();
      } else {
        ActivityCompat.requestPermissions(this$0, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1001);
      }
    } else {
      ActivityCompat.requestPermissions(this$0, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1001);
    }
  }

  private void showStoragePermissionDialog() {
    try {
      ApkInstaller installer = this;
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // The positive button sends the user to app settings; the negative one only closes the
      // dialog.
      builder.setTitle("Permission Required").setMessage("This app needs storage access to function properly. Please go to settings to enable the permission.").setPositiveButton("Go to Settings", (dialog_, which) -> openAppSettings(installer, dialog_, which)).setNegativeButton("Cancel", (dialog_, which) -> dismissDialog(dialog_, which)).show();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Request code 12 makes onActivityResult re-check the read permission when the user comes back
   * from settings.
   */
  private static final void openAppSettings(ApkInstaller this$0, DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    dialog.dismiss();
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    Uri uri = Uri.fromParts("package", this$0.getPackageName(), null);
    intent.setData(uri);
    this$0.startActivityForResult(intent, 12);
  }

  private static final void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * The result arrives in onActivityResult under allFilesRequestCode.
   */
  private final void requestAllFilesAccess() {
    try {
      Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
      Uri uri = Uri.parse("package:" + this.getPackageName());
      intent.setData(uri);
      this.startActivityForResult(intent, allFilesRequestCode);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private final boolean hasReadStoragePermission() {
    int result = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
    return result == PackageManager.PERMISSION_GRANTED;
  }

  private final boolean hasAllFilesAccess() {
    // Only valid from API 30; the only caller checks the SDK level first.
    return Environment.isExternalStorageManager();
  }

  /**
   * Shows either the permission prompt or the APK details with the action buttons, never both,
   * based on the permission that applies to the running SDK level.
   */
  private void updatePermissionUi() {
    if (Build.VERSION.SDK_INT >= 30) {
      if (hasAllFilesAccess()) {
        binding.permissionLayout.permissionContainer.setVisibility(View.GONE);
        binding.apkInfoContainer.setVisibility(View.VISIBLE);
        binding.actionButtons.setVisibility(View.VISIBLE);
      } else {
        binding.permissionLayout.permissionContainer.setVisibility(View.VISIBLE);
        binding.apkInfoContainer.setVisibility(View.GONE);
        binding.actionButtons.setVisibility(View.GONE);
      }
      return;
    }
    if (hasReadStoragePermission()) {
      binding.permissionLayout.permissionContainer.setVisibility(View.GONE);
      binding.apkInfoContainer.setVisibility(View.VISIBLE);
      binding.actionButtons.setVisibility(View.VISIBLE);
    } else {
      binding.permissionLayout.permissionContainer.setVisibility(View.VISIBLE);
      binding.apkInfoContainer.setVisibility(View.GONE);
      binding.actionButtons.setVisibility(View.GONE);
    }
  }

  /**
   * The URI passed here is always a content URI from this app's FileProvider, built by
   * startInstall or handleViewIntent.
   */
  private final void loadApkFromUri(Uri uri) {
    installMotor.install(uri);
  }

  /**
   * Below API 26 there is no per-app unknown-sources grant to check, so the install starts
   * directly. Otherwise, without the grant, the settings screen opens and onInstallResult decides
   * whether to go on.
   */
  private final void checkInstallPermission() {
    try {
      if (Build.VERSION.SDK_INT >= 26 && !this.getPackageManager().canRequestPackageInstalls()) {
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
        Uri uri = Uri.parse("package:" + this.getPackageName());
        intent.setData(uri);
        ActivityResultLauncher launcher = this.installPermissionLauncher;
        launcher.launch(intent);
      } else {
        this.startInstall();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Every text field falls back to "Unknown" when its value is null. A null icon, or one that
   * fails to decode, hides the icon view. Any other exception only stops the binding part way.
   */
  private final void bindApkInfo(ApkInfo info) {
    try {
      byte[] icon = info.getIcon();
      if (icon == null) {
        binding.ivAppIcon.setVisibility(View.GONE);
      } else {
        try {
          // decodeByteArray returns null rather than throwing for bytes that are not an image, so
          // such an icon leaves an empty image view instead of hiding it.
          Bitmap bitmap = BitmapFactory.decodeByteArray(info.getIcon(), 0, info.getIcon().length);
          binding.ivAppIcon.setImageBitmap(bitmap);
        } catch (Exception e) {
          binding.ivAppIcon.setVisibility(View.GONE);
        }
      }

      String str = info.getAppName();
      if (str != null) {
        binding.tvAppName.setText(info.getAppName());
      } else {
        binding.tvAppName.setText("Unknown");
      }

      if (info.getVersionName() != null) {
        binding.tvVersionName.setText(info.getVersionName());
      } else {
        binding.tvVersionName.setText("Unknown");
      }

      if (info.getPackageName() != null) {
        binding.tvPackageName.setText(info.getPackageName());
      } else {
        binding.tvPackageName.setText("Unknown");
      }

      // The byte count is formatted by ApkUriResolver, so the size text follows that helper's
      // units.
      String size = ApkUriResolver.INSTANCE.formatSize(info.getSize());
      binding.tvSize.setText(size);
      binding.tvVersionCode.setText(info.getVersionCode());

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Switches to the installing view before resolving the source. The success or failure broadcast
   * later replaces it, or the error view at once when the source can't be resolved.
   */
  private final void startInstall() {
    try {
      String path;
      this.binding.installingLayout.installingContainer.setVisibility(View.VISIBLE);
      this.binding.apkInfoContainer.setVisibility(View.GONE);
      this.binding.actionButtons.setVisibility(View.GONE);

      // The install re-reads the launching intent instead of using the file imported in onCreate,
      // so it follows the same VIEW-first rule.
      if (Intrinsics.areEqual(this.getIntent().getAction(), "android.intent.action.VIEW") && this.getIntent().getData() != null) {
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        this.handleViewIntent(intent);
      } else {
        // When the path extra is missing, only a toast is shown, and the installing view set above
        // stays on screen.
        path = this.getIntent().getStringExtra(IntentExtras.INSTANCE.getApkPathKey());
        if (path != null) {
          // The authority must match a provider declared for this app, or getUriForFile throws and
          // the catch below shows the error view.
          Uri apkUri = FileProvider.getUriForFile(this, "com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.fileprovider", new File(path));
          Intrinsics.checkNotNull(apkUri);
          this.loadApkFromUri(apkUri);
        } else {
          Toast.makeText(this, "Invalid APK path", Toast.LENGTH_SHORT).show();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      // An exception without a message shows the text "null", because valueOf turns the null into
      // that string.
      this.showInstallError(String.valueOf(e.getMessage()));
    }
  }

  /**
   * Replaces the installing view with the error view, for a failure broadcast or a source that
   * can't be resolved.
   */
  private void showInstallError(String message) {
    this.binding.installingLayout.installingContainer.setVisibility(View.GONE);
    this.binding.errorLayout.errorContainer.setVisibility(View.VISIBLE);
    // The leading space separates the message from whatever the error layout shows before it.
    this.binding.errorLayout.tvErrorMessage.setText(" " + message);
  }

  /**
   * Resolves the VIEW URI to a local file again and installs from a FileProvider URI for that
   * file. A null data URI does nothing at all, and the installing view stays visible.
   */
  private final void handleViewIntent(Intent intent) {
    try {
      Uri uri = intent.getData();
      if (uri != null) {
        Context context = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        Pair pathPair = ApkUriResolver.INSTANCE.resolve(uri, context);
        String fileName = (String) pathPair.getFirst();
        String filePath = (String) pathPair.getSecond();
        // The file name from the pair is not used here. Only a non-null path leads to an install;
        // a source that can't be read shows the error view.
        if (filePath != null) {
          Uri apkUri = FileProvider.getUriForFile(this, "com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.fileprovider", new File(filePath));
          Intrinsics.checkNotNull(apkUri);
          this.loadApkFromUri(apkUri);
        } else {
          this.showInstallError("Cannot read the APK");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      this.showInstallError(String.valueOf(e.getMessage()));
    }

  }

  private static final void applyLoadingState(ApkInstaller this$0, Boolean loading) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Reads the binding through the static accessor, as the other observer and click callbacks do.
    ApkInstallerBinding currentBinding = ApkInstaller.getBinding(this$0);
    View detailsView = currentBinding.detailsContainer;
    Intrinsics.checkNotNull(loading);
    // The details are hidden while loading.
    detailsView.setVisibility(loading ? View.GONE : View.VISIBLE);
  }

  /**
   * The observed Integer is unboxed by setProgress, so a null progress value would throw here.
   */
  private static final void updateProgress(ApkInstaller this$0, Integer progress) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ApkInstallerBinding currentBinding = ApkInstaller.getBinding(this$0);
    LinearProgressIndicator indicator = currentBinding.progressIndicator;
    indicator.setProgress(progress);
  }

  /**
   * A null result means the import failed. Only a toast is shown, and the details keep whatever
   * they showed before.
   */
  private static final void onAppInfoResult(ApkInstaller this$0, ApkInfo info) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (info != null) {
      this$0.bindApkInfo(info);
    } else {
      Toast.makeText(this$0, "Failed to retrieve APK info", Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * The install always passes through the unknown-sources check, even when the grant already
   * exists.
   */
  private static final void onInstallClick(ApkInstaller this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.checkInstallPermission();
  }

  /**
   * Cancel on the details view ends the activity without installing.
   */
  private static final void onCloseClick(ApkInstaller this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.finish();
  }

  /**
   * Hides the error view first, because startInstall only shows the installing view and does not
   * hide the error one.
   */
  private static final void onRetryClick(ApkInstaller this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    ApkInstallerBinding currentBinding = ApkInstaller.getBinding(this$0);
    currentBinding.errorLayout.errorContainer.setVisibility(View.GONE);
    this$0.startInstall();
  }

  /**
   * Closing from the error view ends the activity; nothing is rolled back.
   */
  private static final void onDismissClick(ApkInstaller this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.finish();
  }

  private static final void onInstallResult(ApkInstaller this$0, ActivityResult result) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    // The settings screen returns RESULT_CANCELED on Back even after a grant, so the grant itself is
    // checked. Without it only a toast is shown, and the APK info stays on screen.
    if (this$0.getPackageManager().canRequestPackageInstalls()) {
      this$0.startInstall();
    } else {
      Toast.makeText(this$0, "Permission denied to install apps from unknown sources", Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * The Done button on the success view ends the activity.
   */
  private static final void onCancelClick(ApkInstaller this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.finish();
  }

  /**
   * Uses the package name from the last parsed ApkInfo, or an empty name when there is none.
   * Nothing happens when the package manager gives no launch intent for it.
   */
  private static final void launchInstalledApp(ApkInstaller this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    try {
      ApkInfo info = this$0.viewModel.getResult().getValue();
      String packageName;
      if (info == null || (packageName = info.getPackageName()) == null) {
        packageName = "";
      }
      Intent launchIntent = this$0.getPackageManager().getLaunchIntentForPackage(packageName);
      if (launchIntent != null) {
        this$0.startActivity(launchIntent);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * If registration failed in onCreate, unregisterReceiver throws. The catch keeps super.onDestroy
   * reachable.
   */
  @Override
  protected void onDestroy() {
    try {
      this.unregisterReceiver(receiver);
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onDestroy();
  }

  /**
   * Static accessor used by the callback methods to reach the private binding.
   */
  public static final ApkInstallerBinding getBinding(ApkInstaller $this) {
    return $this.binding;
  }

  /**
   * Handles only code 1001, sent by onStoragePermissionClick below API 30; other codes are left to
   * the superclass.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Intrinsics.checkNotNullParameter(permissions, "permissions");
    Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 1001) {
      // An empty grantResults array, as when the request is interrupted, is treated as a denial.
      if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        this.binding.permissionLayout.permissionContainer.setVisibility(View.GONE);
        this.binding.apkInfoContainer.setVisibility(View.VISIBLE);
        this.binding.actionButtons.setVisibility(View.VISIBLE);
      } else {
        this.binding.permissionLayout.permissionContainer.setVisibility(View.VISIBLE);
        this.binding.apkInfoContainer.setVisibility(View.GONE);
        this.binding.actionButtons.setVisibility(View.GONE);
        Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
      }
    }

  }
}

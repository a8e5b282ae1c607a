/*
 * Holds typed view references for apk_installer, a FrameLayout with the APK details, the install
 * and cancel buttons, a progress indicator and four nested state groups. bind looks up the plain
 * views by id. For the error, installing, permission and success groups, it finds each group's
 * root view and passes it to that group's own bind. Each nested binding therefore wraps views
 * inside this same tree. inflate builds the layout with no parent and then binds it, and getRoot
 * returns the FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

/** Binding for layout apk_installer; the four included groups have their own bindings. */
public final class ApkInstallerBinding {
  private final FrameLayout rootView;

  public final LinearLayout actionButtons;
  public final LinearLayout apkInfoContainer;
  public final LinearLayout bottomSheet;
  public final Button btnCancel;
  public final Button btnInstall;
  public final LinearLayout detailsContainer;
  /**
   * errorLayout, installingLayout, permissionLayout and successLayout each wrap a view found
   * inside this tree, so their getRoot views are descendants of this binding's root.
   */
  public final ApkInstallerErrorBinding errorLayout;
  public final ApkInstallerInstallingBinding installingLayout;
  public final ImageView ivAppIcon;
  public final ApkInstallerPermissionBinding permissionLayout;
  public final LinearProgressIndicator progressIndicator;
  public final ApkInstallerSuccessBinding successLayout;
  public final TextView tvAppName;
  public final TextView tvPackageName;
  public final TextView tvSize;
  public final TextView tvVersionCode;
  public final TextView tvVersionName;

  private ApkInstallerBinding(FrameLayout rootView, LinearLayout actionButtons,
      LinearLayout apkInfoContainer, LinearLayout bottomSheet, Button btnCancel, Button btnInstall,
      LinearLayout detailsContainer, ApkInstallerErrorBinding errorLayout,
      ApkInstallerInstallingBinding installingLayout, ImageView ivAppIcon,
      ApkInstallerPermissionBinding permissionLayout, LinearProgressIndicator progressIndicator,
      ApkInstallerSuccessBinding successLayout, TextView tvAppName, TextView tvPackageName,
      TextView tvSize, TextView tvVersionCode, TextView tvVersionName) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.apkInfoContainer = apkInfoContainer;
    this.bottomSheet = bottomSheet;
    this.btnCancel = btnCancel;
    this.btnInstall = btnInstall;
    this.detailsContainer = detailsContainer;
    this.errorLayout = errorLayout;
    this.installingLayout = installingLayout;
    this.ivAppIcon = ivAppIcon;
    this.permissionLayout = permissionLayout;
    this.progressIndicator = progressIndicator;
    this.successLayout = successLayout;
    this.tvAppName = tvAppName;
    this.tvPackageName = tvPackageName;
    this.tvSize = tvSize;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionName = tvVersionName;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ApkInstallerBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller must add getRoot to the screen.
    View root = inflater.inflate(R.layout.apk_installer, null, false);
    return bind(root);
  }

  public static ApkInstallerBinding bind(View rootView) {
    // No lookup here is checked for null. If the error, permission or success group id is missing,
    // that group's bind gets a null view, and its first findViewById throws NullPointerException.
    // If the installing group is missing, the result is a binding whose two views are null.
    return new ApkInstallerBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.actionButtons),
        rootView.findViewById(R.id.apkInfoContainer),
        rootView.findViewById(R.id.bottomSheet),
        rootView.findViewById(R.id.btnCancel),
        rootView.findViewById(R.id.btnInstall),
        rootView.findViewById(R.id.detailsContainer),
        ApkInstallerErrorBinding.bind(rootView.findViewById(R.id.errorLayout)),
        ApkInstallerInstallingBinding.bind(rootView.findViewById(R.id.installingLayout)),
        rootView.findViewById(R.id.ivAppIcon),
        ApkInstallerPermissionBinding.bind(rootView.findViewById(R.id.permissionLayout)),
        rootView.findViewById(R.id.progressIndicator),
        ApkInstallerSuccessBinding.bind(rootView.findViewById(R.id.successLayout)),
        rootView.findViewById(R.id.tvAppName),
        rootView.findViewById(R.id.tvPackageName),
        rootView.findViewById(R.id.tvSize),
        rootView.findViewById(R.id.tvVersionCode),
        rootView.findViewById(R.id.tvVersionName));
  }
}

/*
 * Binds the apk_installer_permission group, which ApkInstallerBinding.bind finds and passes in as
 * a view. The grant button is looked up by id under that view. rootView and permissionContainer
 * are the same LinearLayout, so changing the visibility of either one affects the whole group.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

/** Binding for layout apk_installer_permission; its root is the permission container. */
public final class ApkInstallerPermissionBinding {
  private final LinearLayout rootView;

  public final Button btnGrantPermission;
  public final LinearLayout permissionContainer;

  private ApkInstallerPermissionBinding(LinearLayout rootView, Button btnGrantPermission,
      LinearLayout permissionContainer) {
    this.rootView = rootView;
    this.btnGrantPermission = btnGrantPermission;
    this.permissionContainer = permissionContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApkInstallerPermissionBinding bind(View rootView) {
    return new ApkInstallerPermissionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.btnGrantPermission), (LinearLayout) rootView);
  }
}

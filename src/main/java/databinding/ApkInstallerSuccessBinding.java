/*
 * Binds the apk_installer_success group that ApkInstallerBinding.bind passes in. The done and
 * open-app buttons are found by id under it, and rootView and successContainer hold the same
 * LinearLayout. The root must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

/** Binding for layout apk_installer_success; its root is the success container. */
public final class ApkInstallerSuccessBinding {
  private final LinearLayout rootView;

  public final Button btnDone;
  public final Button btnOpenApp;
  public final LinearLayout successContainer;

  private ApkInstallerSuccessBinding(LinearLayout rootView, Button btnDone, Button btnOpenApp,
      LinearLayout successContainer) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnOpenApp = btnOpenApp;
    this.successContainer = successContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApkInstallerSuccessBinding bind(View rootView) {
    return new ApkInstallerSuccessBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.btnDone), rootView.findViewById(R.id.btnOpenApp),
        (LinearLayout) rootView);
  }
}

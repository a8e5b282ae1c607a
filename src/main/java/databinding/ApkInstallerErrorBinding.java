/*
 * Binds the apk_installer_error group: the close and retry buttons and the error message text,
 * each found by id under the given root. The root is a LinearLayout that also serves as
 * errorContainer, so both fields refer to the same view. There is no inflate;
 * ApkInstallerBinding.bind passes the group's view in.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

/** Binding for layout apk_installer_error; its root is the error container. */
public final class ApkInstallerErrorBinding {
  private final LinearLayout rootView;

  public final Button btnErrorClose;
  public final Button btnRetry;
  public final LinearLayout errorContainer;
  public final TextView tvErrorMessage;

  private ApkInstallerErrorBinding(LinearLayout rootView, Button btnErrorClose, Button btnRetry,
      LinearLayout errorContainer, TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnErrorClose = btnErrorClose;
    this.btnRetry = btnRetry;
    this.errorContainer = errorContainer;
    this.tvErrorMessage = tvErrorMessage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApkInstallerErrorBinding bind(View rootView) {
    return new ApkInstallerErrorBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.btnErrorClose), rootView.findViewById(R.id.btnRetry),
        (LinearLayout) rootView, rootView.findViewById(R.id.tvErrorMessage));
  }
}

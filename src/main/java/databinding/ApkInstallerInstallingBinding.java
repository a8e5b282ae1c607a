/*
 * Binds the apk_installer_installing group, which exposes no child views. rootView and
 * installingContainer are the same LinearLayout, cast from the view that ApkInstallerBinding.bind
 * passes in.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

/** Binding for layout apk_installer_installing; its root is the installing container. */
public final class ApkInstallerInstallingBinding {
  private final LinearLayout rootView;

  public final LinearLayout installingContainer;

  private ApkInstallerInstallingBinding(LinearLayout rootView, LinearLayout installingContainer) {
    this.rootView = rootView;
    this.installingContainer = installingContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApkInstallerInstallingBinding bind(View rootView) {
    return new ApkInstallerInstallingBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}

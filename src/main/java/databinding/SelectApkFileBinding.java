/*
 * Binds the select_apk_file layout, a FrameLayout with an empty-state view and an error text.
 * inflate builds the layout with no parent and then binds it. Unlike the other bindings, bind
 * checks each required view and throws with the name of the first one that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

public final class SelectApkFileBinding {
  private final FrameLayout rootView;

  public final LinearLayout emptyView;

  public final TextView errorText;

  private SelectApkFileBinding(FrameLayout rootView, LinearLayout emptyView, TextView errorText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorText = errorText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static SelectApkFileBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.select_apk_file, null, false);
    return bind(root);
  }

  public static SelectApkFileBinding bind(View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing. A null
    // emptyView stops the search before errorText is looked up.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      return new SelectApkFileBinding((FrameLayout) rootView, emptyView, errorText);
    }
    // getResourceName gives a name in the package:id/entry form, so a missing errorText produces
    // the message "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

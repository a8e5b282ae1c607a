/*
 * Holds typed references to the views of activity_update_store, whose root is a ScrollView. These
 * are the date and version text views, the store, info and settings buttons, the Play Store card,
 * and three headed sections. inflate builds the layout with no parent and passes it to bind, which
 * looks up each view by id and hands it to the private constructor. getRoot returns the ScrollView
 * to be placed on screen. All fields are final, so one binding refers to one inflated view tree
 * for its whole lifetime.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;
import com.google.android.material.card.MaterialCardView;

/** View binding for layout activity_update_store, in the form of a generated one. */
public final class ActivityUpdateStoreBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView installedDate;

    @NonNull
    public final TextView lastUpdateDate;

    @NonNull
    public final Button openStoreButton;

    @NonNull
    public final MaterialCardView playStoreCard;

    @NonNull
    public final Button playStoreInfoButton;

    @NonNull
    public final TextView screen3Header;

    @NonNull
    public final LinearLayout screen3Layout;

    @NonNull
    public final Button settingsButton;

    @NonNull
    public final TextView solution1Header;

    @NonNull
    public final LinearLayout solution1Layout;

    @NonNull
    public final TextView solution2Header;

    @NonNull
    public final LinearLayout solution2Layout;

    @NonNull
    public final TextView versionName;

    /**
     * Private, so instances come only from bind, which supplies every view in the same order as
     * the fields.
     */
    private ActivityUpdateStoreBinding(@NonNull ScrollView rootView, @NonNull TextView installedDate,
            @NonNull TextView lastUpdateDate, @NonNull Button openStoreButton,
            @NonNull MaterialCardView playStoreCard, @NonNull Button playStoreInfoButton,
            @NonNull TextView screen3Header, @NonNull LinearLayout screen3Layout,
            @NonNull Button settingsButton, @NonNull TextView solution1Header,
            @NonNull LinearLayout solution1Layout, @NonNull TextView solution2Header,
            @NonNull LinearLayout solution2Layout, @NonNull TextView versionName) {
        this.rootView = rootView;
        this.installedDate = installedDate;
        this.lastUpdateDate = lastUpdateDate;
        this.openStoreButton = openStoreButton;
        this.playStoreCard = playStoreCard;
        this.playStoreInfoButton = playStoreInfoButton;
        this.screen3Header = screen3Header;
        this.screen3Layout = screen3Layout;
        this.settingsButton = settingsButton;
        this.solution1Header = solution1Header;
        this.solution1Layout = solution1Layout;
        this.solution2Header = solution2Header;
        this.solution2Layout = solution2Layout;
        this.versionName = versionName;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a parent until the caller
        // attaches it, for example through setContentView.
        View root = inflater.inflate(R.layout.activity_update_store, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateStoreBinding bind(@NonNull View rootView) {
        // Each lookup result goes straight to the constructor with no null check, so the layout
        // must contain all thirteen ids. The cast requires the root to be a ScrollView, or it
        // throws ClassCastException.
        return new ActivityUpdateStoreBinding((ScrollView) rootView,
                rootView.findViewById(R.id.installed_date),
                rootView.findViewById(R.id.last_update_date),
                rootView.findViewById(R.id.open_store_button),
                rootView.findViewById(R.id.play_store_card),
                rootView.findViewById(R.id.play_store_info_button),
                rootView.findViewById(R.id.screen3_header),
                rootView.findViewById(R.id.screen3_layout),
                rootView.findViewById(R.id.settings_button),
                rootView.findViewById(R.id.solution1_header),
                rootView.findViewById(R.id.solution1_layout),
                rootView.findViewById(R.id.solution2_header),
                rootView.findViewById(R.id.solution2_layout),
                rootView.findViewById(R.id.version_name));
    }
}

/*
 * Lists apps with a pending update, reusing AppListAdapter's RowHolder over the
 * item_pending_update layout. Each row gets its icon, name and last-updated date, and the version
 * view is left unset. setUpdates stores both the list and the Activity that later starts the store
 * page. A tap builds a Play Store details URL from the row's package name.
 */
package com.example.updatesoftwarefrdeveloper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of apps with a pending update; a tap opens the app's store page.
 */
public class PendingUpdatesAdapter extends RecyclerView.Adapter<AppListAdapter.RowHolder> {
    private List<UpdateInfo> updates = new ArrayList<>();
    private Activity activity;

    /**
     * Like AppListAdapter.setApps, this does not notify the RecyclerView. activity must be set
     * before any row is tapped, because the click handler uses it.
     */
    public void setUpdates(List<UpdateInfo> updates, Activity activity) {
        this.updates = updates;
        this.activity = activity;
    }

    @NonNull
    @Override
    public AppListAdapter.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppListAdapter.RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_update, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppListAdapter.RowHolder holder, int position) {
        UpdateInfo update = updates.get(position);
        holder.icon.setImageDrawable(update.icon);
        holder.name.setText(update.name);
        holder.date.setText("Last updated: " + update.lastUpdated);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same store page DetailActivity's update button opens.
                try {
                    // For a package com.example.app, the URL ends in details?id=com.example.app.
                    // If starting the activity fails, for example because no app handles the link,
                    // the error is only logged.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + update.packageName)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return updates.size();
    }
}

/*
 * Shows installed apps as RecyclerView rows with icon, name, version and install date, and narrows
 * them by name through getFilter. apps holds the full list given to setApps, and shownApps holds
 * the rows on screen. The filter searches apps on its worker thread, and publishResults replaces
 * shownApps with the matches. A tap sends the app's name, version, package and its icon as PNG
 * bytes to DetailActivity.
 */
package com.example.updatesoftwarefrdeveloper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of installed apps with a name filter; a tap opens DetailActivity for that app.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.RowHolder> implements Filterable {
    /**
     * The full list that the filter searches; right after setApps, apps and shownApps point to the
     * same list.
     */
    private List<AppInfo> apps = new ArrayList<>();
    private List<AppInfo> shownApps = new ArrayList<>();

    /**
     * Row views shared with PendingUpdatesAdapter; version is null in rows whose layout has none.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, version, date;

        RowHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.row_icon);
            name = view.findViewById(R.id.row_name);
            version = view.findViewById(R.id.row_version);
            date = view.findViewById(R.id.row_date);
        }
    }

    // userApps is true for the installed-apps list and false for the system list; the rows are
    // the same either way.
    public void setApps(List<AppInfo> apps, boolean userApps) {
        // This does not notify the RecyclerView, so the list must be set before the adapter is
        // shown or the caller must notify it.
        this.apps = apps;
        this.shownApps = apps;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        AppInfo app = shownApps.get(position);
        holder.icon.setImageDrawable(app.icon);
        holder.name.setText(app.appName);
        // RowHolder.version is null in layouts without row_version, so item_app must contain that
        // view for this line to work.
        holder.version.setText("Version: " + app.versionName);
        holder.date.setText("Installed: " + app.installDate);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), DetailActivity.class);
                intent.putExtra("appname", app.appName);
                intent.putExtra("versionName", app.versionName);
                intent.putExtra("packageName", app.packageName);
                // The icon is turned into bytes on each tap, not when the row is bound.
                intent.putExtra("icon", pngBytes(app.icon));
                view.getContext().startActivity(intent);
            }
        });
    }

    // DetailActivity decodes these bytes back into the icon.
    private static byte[] pngBytes(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size, so the drawable must report a positive
        // width and height for createBitmap to accept them.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are set to the whole canvas so the drawable paints the full bitmap rather
        // than whatever bounds it had before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Override
    public int getItemCount() {
        return shownApps.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Runs on the filter's worker thread.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both sides are lower-cased, so the match ignores case. For example, "cam"
                // matches "Camera" because "camera" contains "cam". An empty constraint is
                // contained in every name, so it matches all of apps.
                String text = constraint.toString().toLowerCase();
                List<AppInfo> matches = new ArrayList<>();
                for (AppInfo app : apps) {
                    if (app.appName.toLowerCase().contains(text)) {
                        matches.add(app);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; results.values is the ArrayList that performFiltering
                // built.
                shownApps = (List<AppInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}

/*
 * Adapts two parallel string arrays to a ListView, showing each row as "Android <name>" over
 * "Release date: <date>". The row count comes from versionNames alone, and the date at the same
 * index fills the second line.
 */
package com.example.updatesoftwarefrdeveloper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class VersionListAdapter extends BaseAdapter {

    /**
     * Parallel to releaseDates: releaseDates must be at least as long, or getView throws
     * ArrayIndexOutOfBoundsException for the last rows.
     */
    String [] versionNames;
    String [] releaseDates;

    Context context;
    /**
     * Only 0 and 1 fill the row, and both produce the same text; any other value leaves both
     * TextViews at their layout defaults.
     */
    int mode;
LayoutInflater inflater;
    public VersionListAdapter(Context context, String[] versionNames, String[] releaseDates, int mode) {
        this.versionNames = versionNames;
        this.releaseDates = releaseDates;
        this.context = context;
        this.mode=mode;
    }

    @Override
    public int getCount() {
        return versionNames.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object, so getItem is null and getItemId is 0 for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so a fresh row is inflated on every call, including when
        // scrolling.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the row's root layout parameters from XML are not
        // applied against the ListView.
        View view1 = inflater.inflate(com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R.layout.listview, null);
        TextView versionName = view1.findViewById(com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R.id.version_name);
        TextView versionRelease = view1.findViewById(com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R.id.version_detail);
       if(mode==1){
           versionRelease.setText("Release date: " + releaseDates[position]);
           versionName.setText("Android " + versionNames[position]);
       } else if (mode==0) {
           versionRelease.setText("Release date: " + releaseDates[position]);
           versionName.setText("Android " + versionNames[position]);
       }

        return view1;

    }
}

/*
 * Shows a fixed list of Android version names and their release dates in a ListView, using
 * VersionListAdapter in mode 1. Back and the action-bar Up button go through AdManager's
 * interstitial, which finishes the screen.
 */
package com.example.updatesoftwarefrdeveloper;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;

public class VersionListViewActivity extends AppCompatActivity {
    AdManager adManager;
    /**
     * Paired by index with releaseDates; both hold 21 entries. Adding a version means adding its
     * date at the same position, or rows will pair wrongly or throw.
     */
    String[] versionNames = {"1.1", "1.5 Cupcake", "1.6 Donut", "2.0 Codenamed Eclair", "2.2 Froyo", "2.3/2.3.7 Gingerbread", "3.0/3.2 Honeycomb",
            "4.0 Ice Cream Sandwich", "4.1 Jelly Bean", "4.4 Kitkat", "5.0/5.1 Lollipop", "6.0 Marshmallow", "7.0 Nougat",
            "8.0 Oreo", "9.0 Pie", "10 Quince Tart", "11 Red Velvet Cake", "12 Snow Cone", "13 Tiramisu", "14 Upside Down Cake","15 Vanilla Ice Cream"};
    /**
     * Free-form text in mixed formats, shown exactly as written with the "Release date: " prefix.
     */
    String[] releaseDates = {"9 Feb, 2009", "30 April, 2009", "Sep 15, 2009", "Oct 26, 2009", "May 20, 2010", "Dec 6,2010", "Feb 22, 2011",
            "Oct 19, 2011", "June 27, 2012", " Sep 3, 2013", " Nov 12, 2014", "May 28, 2015", "September 2016", "21 August 2017",
            "August 6, 2018", "September 3, 2019", "September 8, 2020", "October 4, 2021", "August 15, 2022", "February 8, 2023",  "September 3, 2024"};
    @Override
    public void onBackPressed() {
        // super is not called; the screen closes through AdManager, either at once or after an
        // interstitial is dismissed or fails to show.
        adManager.showInterstitial();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which searches this layout for the list.
        setContentView(R.layout.activity_version_list_view);
        // Created before anything can trigger onBackPressed, which dereferences it;
        // requestInterstitial either starts a load or only arms the flag for the next visit.
        adManager=new AdManager(VersionListViewActivity.this,this);
        adManager.requestInterstitial(getString(com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R.string.admobe_interestitial_version_info_list));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Versions");
        }
      VersionListAdapter listAdapter = new VersionListAdapter(this, versionNames, releaseDates,1);
        ListView lstView = this.findViewById(R.id.mobile_list);
       lstView.setAdapter(listAdapter);



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up follows the same interstitial-then-finish path as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Holds one RecyclerView row that shows a native ad. The constructor finds the row's TemplateView
 * and gives it a default style once, so bindNativeAd only hands a new NativeAd to that view each
 * time the holder is bound.
 */
package com.example.updatesoftwarefrdeveloper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blessapps.updatesoftware.updateallappsstore.updatephonesoftware.R;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public TemplateView templateView;

    public void bindNativeAd(NativeAd nativeAd) {
        templateView.setNativeAd(nativeAd);
    }

    public NativeAdViewHolder(View view) {
        super(view);
        templateView=view.findViewById(R.id.id_ad_template_view);

        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        templateView.setStyles(styles);
    }

}

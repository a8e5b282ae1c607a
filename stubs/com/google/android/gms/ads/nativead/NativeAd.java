// Stand-in for the ad network's native ad (NativeAd): this build has no ad network, so no native ad
// ever exists.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoController;

public abstract class NativeAd {

    public abstract void destroy();

    public abstract MediaContent getMediaContent();

    /** Media content (MediaContent). */
    public interface MediaContent {
        VideoController getVideoController();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

// Stand-in for the ad network's native ad (NativeAd): this build has no ad network, so no native ad
// ever exists.
package com.google.android.gms.ads.nativead;

import x2.v_2;

public abstract class NativeAd {

    /** Destroys the ad. */
    public abstract void a();

    /** The ad's media content. */
    public abstract MediaContent g();

    /** Media content (MediaContent). */
    public interface MediaContent {
        v_2 getVideoController();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

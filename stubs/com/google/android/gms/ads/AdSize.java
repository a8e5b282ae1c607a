// Stand-in for the ad network's ad size (AdSize): this build has no ad network.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

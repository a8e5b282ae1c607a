// Stand-in for the ad network's native ad loader (AdLoader): this build has no ad network, so every
// load fails.
package x2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class f_2 {
    private final String adUnitId;
    private final d_2 adListener;

    private f_2(a_2 builder) {
        adUnitId = builder.adUnitId;
        adListener = builder.adListener;
    }

    /** Loads a native ad: there is none, so the ad listener hears of the failure. */
    public void a(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.g(new m_2("No ad for " + adUnitId));
            }
        });
    }

    /** Builder for {@link f_2}. */
    public static final class a_2 {
        private final String adUnitId;
        private d_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** No ad ever arrives, so the loaded listener is never called and not kept. */
        public a_2 b(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public a_2 c(d_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        /** The options shape an ad; with no ad they are not kept. */
        public a_2 d(com.google.android.gms.ads.nativead.b_2 options) {
            return this;
        }

        public f_2 a() {
            return new f_2(this);
        }
    }
}

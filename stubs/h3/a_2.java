// Stand-in for the ad network's interstitial ad (InterstitialAd): this build has no ad network, so
// every load fails and no interstitial ever exists.
package h3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import x2.g_2;
import x2.l_2;
import x2.m_2;

public abstract class a_2 {

    /** Loads an interstitial: there is none, so the callback hears of the failure. */
    public static void a(Activity activity, String adUnitId, g_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new m_2("No ad for " + adUnitId)));
    }

    /** Shows the ad. */
    public abstract void d(Activity activity);

    /** Sets the full-screen content callback. */
    public abstract void b(l_2 callback);
}

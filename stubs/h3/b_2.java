// Stand-in for the ad network's interstitial load callback (InterstitialAdLoadCallback): this build
// has no ad network.
package h3;

import x2.m_2;

public abstract class b_2 {

    /** The load failed. */
    public void a(m_2 error) {
    }

    /** An interstitial loaded. */
    public void b(a_2 interstitialAd) {
    }
}

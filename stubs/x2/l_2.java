// Stand-in for the ad network's full-screen content callback (FullScreenContentCallback): this
// build has no ad network.
package x2;

public abstract class l_2 {

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(b_2 error) {
    }

    /** The ad was shown. */
    public void e() {
    }
}

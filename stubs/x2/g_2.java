// Stand-in for the ad network's ad request (AdRequest): this build has no ad network.
package x2;

public final class g_2 {

    private g_2() {
    }

    /** Builder; g() builds the request. */
    public static final class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}

// Stand-in for the ad network's ad size (AdSize): this build has no ad network.
package x2;

public final class h_2 {
    /** The banner size. */
    public static final h_2 m = new h_2();

    private h_2() {
    }
}

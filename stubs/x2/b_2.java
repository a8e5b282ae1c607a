// Stand-in for the ad network's ad error (AdError): this build has no ad network.
package x2;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    /** The error message. */
    public String c() {
        return message;
    }
}

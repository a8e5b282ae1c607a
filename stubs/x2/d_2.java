// Stand-in for the ad network's ad listener (AdListener): this build has no ad network.
package x2;

public abstract class d_2 {

    /** An ad loaded. */
    public void i() {
    }

    /** The load failed. */
    public void g(m_2 error) {
    }
}

// Stand-in for the ad network's load error (LoadAdError): this build has no ad network.
package x2;

public class m_2 extends b_2 {

    public m_2(String message) {
        super(message);
    }
}

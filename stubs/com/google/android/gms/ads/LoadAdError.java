// Stand-in for the ad network's load error (LoadAdError): this build has no ad network.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}

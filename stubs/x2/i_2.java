// Stand-in for the ad network's banner view (AdView): this build has no ad network, so every load
// fails.
package x2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    private String adUnitId;
    private h_2 adSize;
    private d_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(d_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads a banner: there is none, so the listener set by then hears of the failure. */
    public void b(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.g(new m_2("No ad for " + adUnitId));
            }
        });
    }
}

// Stand-in for the analytics client's per-screen helper: there is no backend, so it holds nothing.
package analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AnalyticsHelper {

    public AnalyticsHelper(Context context, Activity activity) {
    }

    /** Releases the helper; it holds nothing, so it only logs. */
    public void release() {
        Log.d("AnalyticsHelper", "Released");
    }
}

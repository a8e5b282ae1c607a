// Stand-in for the exit-ad SDK: this build has no ad network, so there is never an exit ad.
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class ExitAdHelper {

    public ExitAdHelper(Context context, Activity activity) {
    }

    /** Shows an exit ad on back: there is none, so it only logs. */
    public void handleBackPressed() {
        Log.d("ExitAdHelper", "No exit ad");
    }
}

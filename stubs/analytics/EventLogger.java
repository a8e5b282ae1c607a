// Stand-in for the analytics client: a small replacement that records each event in the log.
package analytics;

import android.content.Context;
import android.util.Log;

public class EventLogger {
    private static EventLogger instance;

    private EventLogger() {
    }

    public static synchronized EventLogger getInstance(Context context) {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    public void logEvent(String event) {
        Log.i("EventLogger", event);
    }
}

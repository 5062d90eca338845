package zoo.stats;

import java.util.Map;

import zoo.log.Logger;

/**
 * Stand-in for the analytics service the update events were reported to: events are only
 * written to the log.
 */
public final class StatsUtils {
    private static final String TAG = "StatsUtils";

    private StatsUtils() {
    }

    public static void stats(String event) {
        stats(event, null);
    }

    public static void stats(String event, Map<String, String> info) {
        Logger.d(TAG, event + (info == null ? "" : " " + info));
    }
}

package common;

import X.Globals;

/**
 * Ends the app's perf markers as successful.
 */
public final class PerfMarkers {
    private PerfMarkers() {
    }

    public static void markEnd(int markerId) {
        Globals.getPerfLogger().markerEnd(markerId, (short) 2);
    }
}

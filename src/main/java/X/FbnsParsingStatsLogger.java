/*
 * Keeps a running count per path and outcome, keyed as the path plus ":ok" or ":failed". Each
 * failed parse logs a warning with the running failure count and the tags; successes are only
 * counted.
 */
package X;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the gateway payloads that parsed and that did not, by path.
 */
public final class FbnsParsingStatsLogger {
    private final Map<String, String> tags;
    private final Map<String, Integer> counts = new HashMap<>();

    public FbnsParsingStatsLogger(Map<String, String> tags) {
        this.tags = tags;
    }

    public synchronized void record(String path, boolean parsed) {
        int count = counts.merge(path + (parsed ? ":ok" : ":failed"), 1, Integer::sum);
        if (!parsed) {
            Logger.warn("FbnsParsingStats", "%s failed to parse %d times %s", path, count, tags);
        }
    }
}

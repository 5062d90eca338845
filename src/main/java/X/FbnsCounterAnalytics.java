package X;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts push service events by name, writing each new count to the gateway log.
 */
public final class FbnsCounterAnalytics {
    private final FbnsNgwLogger logger;
    private final Map<String, Long> counts = new HashMap<>();

    public FbnsCounterAnalytics(FbnsNgwLogger logger) {
        this.logger = logger;
    }

    public synchronized void increment(String counter) {
        long count = counts.merge(counter, 1L, Long::sum);
        logger.log("counter", Map.of(counter, count));
    }
}

package X;

import java.util.EnumMap;
import java.util.Map;

/**
 * The latest result of each detection source in this process, for error reports.
 */
public final class DetectionHistory {
    private static final DetectionHistory INSTANCE = new DetectionHistory();
    private final Map<DetectionSource, DetectionResult> results = new EnumMap<>(DetectionSource.class);

    public static DetectionHistory getInstance() {
        return INSTANCE;
    }

    public synchronized void record(DetectionSource source, String result, String action) {
        results.put(source, new DetectionResult(result, action));
    }

    /** Null when the source gave no result. */
    public synchronized DetectionResult getResult(DetectionSource source) {
        return results.get(source);
    }
}

package X;

import com.facebook.quicklog.QuickPerformanceLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A performance event: its id, its type and the values added to it in order.
 */
public class QplEvent {
    public final int eventId;
    public final int eventType;
    public final List<String> values = new ArrayList<>();

    public QplEvent(int eventId, int eventType) {
        this.eventId = eventId;
        this.eventType = eventType;
    }

    /** The logger the marker goes to; null when it is only kept here. */
    private QuickPerformanceLogger logger;
    private int instanceKey;
    /** The action it ended with (2 success, 3 failure); 0 while open. */
    public volatile short endAction;

    /**
     * Starts the marker in the logger; a logger that keeps no markers (or a null one) leaves the
     * event's annotations only in values. A null instance key is 0.
     */
    public QplEvent(PerformanceLogger performanceLogger, Integer instanceKey, int markerId) {
        this(markerId, 0);
        this.instanceKey = instanceKey == null ? 0 : instanceKey;
        if (performanceLogger instanceof QuickPerformanceLogger) {
            logger = (QuickPerformanceLogger) performanceLogger;
            logger.markerStart(markerId, this.instanceKey, logger.currentMonotonicTimestamp(), TimeUnit.MILLISECONDS);
        }
    }

    /** An event that goes to no logger. */
    public QplEvent() {
        this(0, 0);
    }

    public void annotate(String key, String value) {
        values.add(key + "=" + value);
        if (logger != null) {
            logger.markerAnnotate(eventId, instanceKey, key, value);
        }
    }

    public void end(short action) {
        endAction = action;
        if (logger != null) {
            logger.markerEnd(eventId, instanceKey, action);
        }
    }

    public QplEvent add(String value) {
        values.add(value);
        return this;
    }
}

/*
 * Builds the qpl_marker analytics event for a finished event by copying its fields, one add call
 * each, into a new builder; it only builds and does not send.
 */
package shared;

import X.AnalyticsEvent;
import X.AnalyticsEventBuilder;

import com.facebook.quicklog.QuickEventImpl;

import java.util.List;

/**
 * Turns a finished performance event into the analytics event ("qpl_marker") that reports it:
 * its marker, instance, action, timing, tags and annotations ("annotation.KEY").
 */
public final class LogEventFactory {
    private LogEventFactory() {
    }

    public static AnalyticsEvent createLogEvent(QuickEventImpl event) {
        AnalyticsEvent log = new AnalyticsEventBuilder("qpl_marker");
        // A timestamp of 0 or less leaves the builder's own time in place.
        if (event.getTimestamp() > 0) {
            log.timeMs = event.getTimestamp();
        }
        log.addInt("marker_id", event.getMarkerId());
        log.addInt("instance_key", event.getInstanceKey());
        log.addInt("action_id", event.getActionId());
        log.addLong("start_ms", event.getMonotonicTimestamp());
        log.addInt("duration_ms", event.getDurationMs());
        log.addInt("points", event.getPointsCount());
        log.addString("tags", event.getTagsAsString());
        List annotations = event.getExtra();
        // Extras are a flat list of key, value pairs: ["a", "x", "b"] gives annotation.a = x, and
        // the unpaired "b" is skipped because i + 1 < size fails.
        for (int i = 0; i + 1 < annotations.size(); i += 2) {
            log.addString("annotation." + annotations.get(i), (String) annotations.get(i + 1));
        }
        return log;
    }
}

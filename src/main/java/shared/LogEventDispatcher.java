package shared;

import X.AnalyticsEvent;
import X.EventPriority;

/**
 * Sends performance log events to the analytics log at the given priority.
 */
public final class LogEventDispatcher {
    private LogEventDispatcher() {
    }

    public static void log(AnalyticsEvent event, EventPriority priority) {
        AnalyticsEvent.logTo(event, priority);
    }
}

/*
 * A single shared instance passes each event and its priority straight to AnalyticsEvent.logTo,
 * keeping no state.
 */
package common;

import X.AnalyticsEvent;
import X.EventPriority;

/**
 * Logs analytics events.
 */
public final class AnalyticsLogger {
    public static final AnalyticsLogger instance = new AnalyticsLogger();

    private AnalyticsLogger() {
    }

    public void log(AnalyticsEvent event, EventPriority priority) {
        AnalyticsEvent.logTo(event, priority);
    }
}

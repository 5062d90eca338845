package internal;

import X.LogPolicy;

/**
 * An analytics event as the push code logs it: X.AnalyticsEvent with its priority as an
 * EventPriority.
 */
public class AnalyticsEvent extends X.AnalyticsEvent {
    public AnalyticsEvent(String name) {
        super(name);
    }

    public static void log(X.AnalyticsEvent event, EventPriority priority) {
        X.AnalyticsEvent.log(event, LogPolicy.valueOf(priority.name()));
    }
}

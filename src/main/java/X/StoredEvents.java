package X;

import java.util.List;

/**
 * The analytics events the event store held when it was read, oldest first.
 */
public final class StoredEvents {
    public final List<AnalyticsEvent> events;

    public StoredEvents(List<AnalyticsEvent> events) {
        this.events = events;
    }
}

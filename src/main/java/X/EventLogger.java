package X;

import java.util.Map;

/**
 * Logs performance events as "qpl_event" analytics events; also the logger that the markers'
 * events (QuickEventImpl) report to.
 */
public class EventLogger implements shared.EventLogger {
    public static final EventLogger instance = new EventLogger();

    /** Extras, when not null, are added to the event as they are. */
    public void logEvent(QplEvent event, Map<String, String> extras) {
        AnalyticsEvent analyticsEvent = new AnalyticsEventBuilder("qpl_event");
        analyticsEvent.addInt("event_id", event.eventId);
        analyticsEvent.addInt("event_type", event.eventType);
        analyticsEvent.addString("values", String.join(",", event.values));
        if (extras != null) {
            for (Map.Entry<String, String> extra : extras.entrySet()) {
                analyticsEvent.addString(extra.getKey(), extra.getValue());
            }
        }
        AnalyticsEvent.log(analyticsEvent, LogPolicy.BEST_EFFORT);
    }

    /** Logs an event that carries no values. */
    public void logEvent(short eventType, short eventId) {
        logEvent(new QplEvent(eventId, eventType), null);
    }

    /** Starts a structured event named name; this logger samples every marker. */
    public EventMarker createMarker(String name) {
        return new EventMarker(new AnalyticsEventBuilder(name));
    }
}

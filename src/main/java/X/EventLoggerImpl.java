package X;

/**
 * Structured event logger whose markers log, as analytics events, to the given source. Each
 * event is named by its marker and carries the event type (for example "client_event").
 */
public class EventLoggerImpl extends EventLogger {
    public final EventLoggerSource source;
    public final String eventType;

    /** Throws while the app's logging is not set up yet. */
    public EventLoggerImpl(EventLoggerSource source, String eventType) throws EventLoggerException {
        if (!LoggingController.sInitialized) {
            throw new EventLoggerException("Logging is not initialized");
        }
        this.source = source;
        this.eventType = eventType;
    }

    @Override
    public EventMarker createMarker(String name) {
        AnalyticsEvent event = new AnalyticsEventBuilder(name);
        event.module = eventType;
        return new EventMarker(event);
    }
}

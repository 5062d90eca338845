/*
 * Builds one "rtc_event" analytics event holding the given name plus every extra as string fields,
 * then logs it under the best-effort policy.
 */
package X;

import java.util.Map;

/**
 * Logs the call window's events as "rtc_event" analytics events.
 */
public final class RtcEventLogger {
    private RtcEventLogger() {
    }

    /**
     * extras must not be null; an empty map logs the name alone.
     */
    public static void log(String name, Map<String, String> extras) {
        AnalyticsEvent event = new AnalyticsEventBuilder("rtc_event");
        event.putString("name", name);
        for (Map.Entry<String, String> extra : extras.entrySet()) {
            event.putString(extra.getKey(), extra.getValue());
        }
        AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
    }
}

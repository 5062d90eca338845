/*
 * Turns push service events into best-effort analytics events, each map entry becoming a string
 * parameter.
 */
package X;

import java.util.Map;

/**
 * Sends push service events to the app's analytics.
 */
public final class AndroidAnalyticsSink {
    public static final AndroidAnalyticsSink INSTANCE = new AndroidAnalyticsSink();

    private AndroidAnalyticsSink() {
    }

    /**
     * params must not be null; an empty map logs the event with no parameters.
     */
    public void log(String name, Map<String, String> params) {
        AnalyticsEvent event = new AnalyticsEventBuilder(name);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            event.addString(entry.getKey(), entry.getValue());
        }
        AnalyticsEvent.log(event, LogPolicy.BEST_EFFORT);
    }
}

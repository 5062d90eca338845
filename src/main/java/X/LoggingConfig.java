package X;

import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Where startup events go: the filter drops those it rejects, the listener is told of the rest,
 * and the sink takes them instead of the analytics log. Each may be null.
 */
public final class LoggingConfig {
    public volatile Consumer<AnalyticsEvent> listener;
    public volatile Predicate<AnalyticsEvent> filter;
    public volatile Consumer<AnalyticsEvent> sink;

    /** Passes the event on as set up here. */
    public void log(AnalyticsEvent event, LogPolicy policy) {
        Predicate<AnalyticsEvent> eventFilter = filter;
        if (eventFilter != null && !eventFilter.test(event)) {
            return;
        }
        Consumer<AnalyticsEvent> eventListener = listener;
        if (eventListener != null) {
            eventListener.accept(event);
        }
        Consumer<AnalyticsEvent> eventSink = sink;
        if (eventSink != null) {
            eventSink.accept(event);
        } else {
            AnalyticsEvent.log(event, policy);
        }
    }
}

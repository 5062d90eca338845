package X;

/**
 * An analytics event with only a name and parameters.
 */
public class SimpleAnalyticsEvent extends AnalyticsEvent {
    public SimpleAnalyticsEvent(String name) {
        super(name);
    }
}

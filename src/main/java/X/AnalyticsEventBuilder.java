package X;

/**
 * An analytics event built up parameter by parameter.
 */
public class AnalyticsEventBuilder extends AnalyticsEvent {
    public AnalyticsEventBuilder(String name) {
        super(name);
    }
}

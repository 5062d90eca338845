package internal;

/**
 * An analytics event known by its name alone until parameters are added.
 */
public class NamedAnalyticsEvent extends AnalyticsEvent {
    public NamedAnalyticsEvent(String name) {
        super(name);
    }
}

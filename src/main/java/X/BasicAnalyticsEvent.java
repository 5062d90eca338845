package X;

/**
 * An analytics event made from its name, and optionally its module and extras.
 */
public class BasicAnalyticsEvent extends AnalyticsEvent {
    public BasicAnalyticsEvent(String name) {
        super(name);
    }

    public BasicAnalyticsEvent(String name, String module) {
        super(name);
        this.module = module;
    }

    /** The extras are copied into the event. */
    public BasicAnalyticsEvent(String name, String module, EventExtras extras) {
        this(name, module);
        if (extras != null) {
            this.extras.putAll(extras);
        }
    }
}

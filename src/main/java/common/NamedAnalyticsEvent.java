package common;

import X.BasicAnalyticsEvent;

/**
 * An analytics event of the notifications widget, made from its name.
 */
public final class NamedAnalyticsEvent extends BasicAnalyticsEvent {
    public static final String MODULE = "notifications_widget";

    public NamedAnalyticsEvent(String name) {
        super(name, MODULE);
    }
}

package X;

/**
 * One structured event being filled in. A marker that is not sampled drops everything added to
 * it; a sampled one logs its annotations as an analytics event.
 */
public final class EventMarker {
    private final AnalyticsEvent event;

    /** A null event makes a marker that is not sampled. */
    public EventMarker(AnalyticsEvent event) {
        this.event = event;
    }

    public boolean isSampled() {
        return event != null;
    }

    public void addStringAnnotation(String key, String value) {
        if (event != null) {
            event.addString(key, value);
        }
    }

    /** Note the argument order: the value comes first. Logged by constant name. */
    public void addEnumAnnotation(Enum<?> value, String key) {
        if (event != null) {
            event.addString(key, value == null ? null : value.name());
        }
    }

    public void log() {
        if (event != null) {
            AnalyticsEvent.log(event);
        }
    }
}

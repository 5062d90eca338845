package X;

/**
 * The app threads whose health can be watched, by their config name.
 */
public enum MonitoredThread {
    MAIN("main"),
    NETWORK("network"),
    EVENT("event");

    /** The lower-case name the health configs use. */
    public final String name;

    MonitoredThread(String name) {
        this.name = name;
    }
}

package X;

/**
 * Watches scroll performance. It only measures while the app is in the foreground; its listener
 * keeps that state up to date.
 */
public final class ScrollPerfMonitor {
    public static final ScrollPerfMonitor INSTANCE = new ScrollPerfMonitor();

    public volatile boolean active;

    private ScrollPerfMonitor() {
    }
}

package X;

/**
 * Turns the scroll performance monitor on while the app is in the foreground and off while it is
 * in the background.
 */
public final class ScrollPerfListener implements ForegroundListener {
    private final ScrollPerfMonitor monitor;

    public ScrollPerfListener(ScrollPerfMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onForeground() {
        monitor.active = true;
    }

    @Override
    public void onBackground() {
        monitor.active = false;
    }
}

package X;

/**
 * Carries the background detector's foreground and background changes into AppStateFlags.
 */
public final class BackgroundListener implements ForegroundListener {
    @Override
    public void onForeground() {
        AppStateFlags.setForeground(true);
    }

    @Override
    public void onBackground() {
        AppStateFlags.setForeground(false);
    }
}

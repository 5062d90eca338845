package X;

/**
 * Told when the app comes to the foreground and when it goes to the background.
 */
public interface ForegroundListener {
    void onForeground();

    void onBackground();
}

package X;

/**
 * Told of the app-wide events that the AppEventHub dispatches.
 */
public interface GatewayListener {
    void onAppEvent(AppEvent event);
}

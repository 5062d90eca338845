package X;

import java.io.IOException;
import java.util.Map;

/**
 * The app's current window: its screens and its requests to the server. Its payload request
 * (fetchPayloadFromServer) is a stand-in: every request fails at once.
 */
public class WindowHolder {
    public final ScreenRegistry screenRegistry = new ScreenRegistry();
    /** The page this window shows, for the time-spent logs. */
    public final PageInfo pageInfo = new PageInfo("window");
    /** Where the window's content view is. */
    public final WindowContainer windowContainer = new WindowContainer();
    /** The window's connection to the server. */
    public final ConnectionSession session = new ConnectionSession();

    /** Whether messages to the server can go anywhere now: the opposite of shouldSkip. */
    public static boolean canSend() {
        return !shouldSkip();
    }

    /** Whether messages to the server can't go anywhere now: the gateway is not set up. */
    public static boolean shouldSkip() {
        GatewayConnectionManager gateway = LoggingController.gatewayConnectionManager();
        return gateway.sender == null && gateway.scheduler == null;
    }

    /** Sends a message from this window to the server, or queues it until connected. */
    public void post(LiteMessage message) {
        MessageDispatcher.send(message, "window message");
    }

    /**
     * Stand-in for the payload request over the app's server connection, which this build does
     * not have: every request is answered at once with a failure. kind is 1 for an async
     * controller payload and 2 for a screen payload.
     */
    public void fetchPayloadFromServer(
            PayloadCallbackAdapter callback,
            Integer frame,
            String appId,
            Map params,
            int kind,
            int screenId,
            int flags) {
        callback.onFailure(new IOException(
                "No payload server in this build; request for " + appId + " (screen " + screenId
                        + ", kind " + kind + ") not sent"));
    }
}

package X;

import android.util.Log;

/**
 * Sends a message to the server over the gateway connection, or queues it there until the
 * connection is up.
 */
public final class MessageDispatcher {
    private static final String TAG = "MessageDispatcher";

    private MessageDispatcher() {
    }

    /** reason names the message in the log. */
    public static void send(LiteMessage message, String reason) {
        GatewayConnectionManager gateway = LoggingController.gatewayConnectionManager();
        MessageSender sender = gateway.sender;
        if (sender != null) {
            sender.send(message, null);
            Log.d(TAG, "Sent " + reason + " (type " + message.type + ")");
            return;
        }
        QueueScheduler scheduler = gateway.scheduler;
        if (scheduler != null) {
            scheduler.enqueue(message);
            Log.d(TAG, "Queued " + reason + " (type " + message.type + ") until connected");
        } else {
            Log.w(TAG, "Dropped " + reason + ": the gateway is not set up");
        }
    }
}

package internal;

import android.content.Intent;

/**
 * Sends one notification ack broadcast to the package that sent the notification.
 */
public final class AckSender {
    private final Intent ack;
    private final AckCallback callback;

    public AckSender(Intent ack, AckCallback callback) {
        this.ack = ack;
        this.callback = callback;
    }

    /** The ack's own package setting limits delivery to packageName. */
    public void send(String packageName) {
        callback.context.sendBroadcast(ack);
        callback.onAckSent(ack, packageName);
    }
}

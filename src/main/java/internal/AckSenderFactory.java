package internal;

import android.content.Intent;

/**
 * Makes the sender for a notification ack.
 */
public final class AckSenderFactory {
    private AckSenderFactory() {
    }

    public static AckSender create(Intent ack, AckCallback callback) {
        return new AckSender(ack, callback);
    }
}

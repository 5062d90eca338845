package internal;

import android.content.Context;
import android.content.Intent;

/**
 * Told when a notification ack has gone out: records it in the registry.
 */
public final class AckCallback {
    public final Context context;
    private final ProcessorRegistry registry;

    public AckCallback(Context context, ProcessorRegistry registry) {
        this.context = context;
        this.registry = registry;
    }

    public void onAckSent(Intent ack, String packageName) {
        String notificationId = ack.getStringExtra("extra_notification_id");
        registry.recordAck(notificationId);
        LiteLog.debug("AckCallback", "acked " + notificationId + " to " + packageName);
    }
}

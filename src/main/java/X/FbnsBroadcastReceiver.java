package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The push service's ack receiver; kind tells its registrations apart in the log.
 */
public final class FbnsBroadcastReceiver extends BroadcastReceiver {
    private final FbnsAckReceiveHelper helper;
    private final int kind;

    public FbnsBroadcastReceiver(FbnsAckReceiveHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logFormatted("FbnsBroadcastReceiver", "kind %d: %s", kind, intent.getAction());
        helper.onAck(intent);
    }
}

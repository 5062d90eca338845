package X;

import android.content.Context;

import internal.PushDispatcher;
import internal.PushPayload;

/**
 * Hands a push that came by a channel other than FBNS to the push dispatcher.
 */
public final class OtherChannelPush {
    private OtherChannelPush() {
    }

    public static void dispatch(Context context, String data, String source) {
        PushDispatcher.dispatch(new PushPayload(context, null, null, data, null, source, null, 0,
                PushDispatcher.parseTimestamp(data), false, false, false));
    }
}

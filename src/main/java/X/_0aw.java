package X;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Logs who sent the app an intent: the referrer and the entry point that received it.
 */
public final class _0aw {
    private static final _0aw INSTANCE = new _0aw();

    public static _0aw A00() {
        return INSTANCE;
    }

    public void A02(Activity activity, Intent intent, Uri referrer, String entryPoint) {
        if (intent == null) {
            return;
        }
        _0On event = new _0Oo("app_referrer");
        event.A05.A05("entry_point", entryPoint)
                .A05("referrer", referrer != null ? referrer.toString() : null)
                .A05("action", intent.getAction())
                .A05("activity", activity.getClass().getName());
        _0P3.A03.A02(event, _0Iu.NICE_TO_HAVE);
    }
}

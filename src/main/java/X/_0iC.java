package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the push registration token once the push service registered the app.
 */
public final class _0iC extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent.getStringExtra("token");
        if (token != null) {
            _0Dm.A0R("fbns_token", token);
        }
    }
}

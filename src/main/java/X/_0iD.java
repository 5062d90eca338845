/*
 * On a locale broadcast, the system locale string goes to the current session. Before a session
 * exists, nothing happens.
 */
package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

/**
 * Tells the session the new locale when the user changes it.
 */
public final class _0iD extends BroadcastReceiver {
    public final int A00;

    public _0iD(int variant) {
        this.A00 = variant;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        _0P1 session = _0Gl.instance.A13;
        if (session != null) {
            // Resources.getSystem() reads the device-wide configuration, not the app's own.
            session.A1B(Resources.getSystem().getConfiguration().locale.toString(), "", "", (byte) 0, false);
        }
    }
}

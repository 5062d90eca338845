package X;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app's own services (A00.A03() is the launcher for this app's components).
 */
public final class _1DA {
    public static final _1DA A00 = new _1DA();

    public _1DA A03() {
        return this;
    }

    /** Starts the service the intent names; only this app's services are started. */
    public void A02(Context context, Intent intent) {
        if (intent.getComponent() == null || !context.getPackageName().equals(intent.getComponent().getPackageName())) {
            throw new SecurityException("Only the app's own services can be started here: " + intent);
        }
        context.startService(intent);
    }
}

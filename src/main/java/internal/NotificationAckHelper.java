package internal;

import android.content.Context;

/**
 * Readies the client for acknowledging a push, which may arrive in a process that has only just
 * started.
 */
public final class NotificationAckHelper {
    private NotificationAckHelper() {
    }

    /** Gives ClientState the application context when it has none yet. */
    public static void prepare(Context context) {
        if (ClientState.contextHolder.appContext == null) {
            Context app = context.getApplicationContext();
            ClientState.contextHolder.appContext = app != null ? app : context;
        }
    }
}

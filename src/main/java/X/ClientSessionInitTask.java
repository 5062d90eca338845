package X;

import android.util.Log;

/**
 * Loads the client's session (the logged-in user) ahead of first use.
 */
public final class ClientSessionInitTask implements Runnable {
    private final String tag;

    public ClientSessionInitTask(String tag) {
        this.tag = tag;
    }

    @Override
    public void run() {
        AppSession session = AppState.INSTANCE.session;
        session.load();
        Log.d(tag, "Client session ready, logged in: " + (session.getUserId() != null));
    }
}

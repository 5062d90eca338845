package X;

import android.content.Context;

/**
 * Opens the install referrer database into the app state the first time a caller needs it.
 */
public enum ReferrerStore {
    INSTANCE;

    public synchronized void ensureInitialized() {
        AppState appState = AppState.instance;
        if (appState.referrerDatabase == null) {
            Context context = internal.AppContext.getContext();
            appState.referrerDatabase = new ReferrerDatabase(context.getApplicationContext());
        }
    }
}

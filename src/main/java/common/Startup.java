package common;

import X.AppContextProvider;

/**
 * Readies the app for work that the system starts without a screen (receivers, widgets).
 */
public final class Startup {
    private Startup() {
    }

    /** The application context is in the app state. */
    public static void ensureInitialized() {
        X.AppState state = X.AppState.instance;
        if (state.context == null) {
            state.context = AppContextProvider.getContext();
        }
    }

    /** The app is set up as for a background start: context, user and logging. */
    public static void ensureReady() {
        X.AppState.instance.initializeInBackground();
    }
}

package internal;

import android.content.Context;

import X._0Gl;

/**
 * The app controller as the launcher activities see it: the current session (null before the
 * main activity made one) and the handling of shortcut launches.
 */
public final class AppState {
    public static final AppState instance = new AppState();
    public volatile Session session;

    /** Hands the shortcut's launch to the app controller; true when it was handled. */
    public boolean handleShortcutIntent(Context context, ShortcutIntent shortcutIntent, boolean fromBackground) {
        return _0Gl.instance.A1K(context, shortcutIntent.launchData, fromBackground);
    }
}

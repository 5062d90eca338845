/*
 * Adds and removes foreground and background listeners on the one DelayedBackgroundDetector
 * instance.
 */
package common;

import com.facebook.lite.background.DelayedBackgroundDetector;

/**
 * Registers AppStateListeners with the app's background detector.
 */
public final class AppStateListeners {
    private AppStateListeners() {
    }

    public static void add(AppStateListener listener) {
        DelayedBackgroundDetector.getInstance().addListener(listener);
    }

    public static void remove(AppStateListener listener) {
        // Removal edits the detector's foregroundListeners collection directly; no detector method
        // is called.
        DelayedBackgroundDetector.getInstance().foregroundListeners.remove(listener);
    }
}

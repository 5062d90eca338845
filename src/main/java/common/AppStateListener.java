package common;

import X.ForegroundListener;

/**
 * Told when the app comes to the foreground and when it goes to the background.
 */
public interface AppStateListener extends ForegroundListener {
}

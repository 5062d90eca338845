/*
 * Opens the payload cache index preferences once, lazily, and hands that instance to later
 * callers.
 */
package X;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The payload cache's index preferences (A03), opened by A03().
 */
public final class _1Li {
    public static final String PREFS_NAME = "payload_cache_index";
    public static volatile SharedPreferences A03;

    private _1Li() {
    }

    public static synchronized SharedPreferences A03() {
        // Checked under the class lock, so racing first calls open it once.
        if (A03 == null) {
            A03 = _05g.A01().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return A03;
    }
}

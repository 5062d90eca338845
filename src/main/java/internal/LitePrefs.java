package internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences, the file named after its package.
 */
public final class LitePrefs {
    private LitePrefs() {
    }

    public static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Whether the primary init data is loaded off the main thread at start. */
    public static boolean shouldRunPrimaryInit() {
        return prefs().getBoolean("lite_init_async_primary", false);
    }

    /** Whether the secondary init data is loaded off the main thread at start. */
    public static boolean shouldRunSecondaryInit() {
        return prefs().getBoolean("lite_init_async_secondary", false);
    }
}

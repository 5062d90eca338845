/*
 * Reads dark theme from the night bits of the app context's current configuration; with no context
 * it gives false.
 */
package common;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether the device shows the dark theme.
 */
public final class DarkMode {
    private DarkMode() {
    }

    public static boolean isEnabled() {
        Context context = AppContext.get();
        if (context == null) {
            return false;
        }
        // Masking keeps only the night bits, so both night-no and night-undefined give false.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}

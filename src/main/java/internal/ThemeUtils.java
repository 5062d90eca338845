package internal;

import common.DarkMode;

/** Theme questions of the bottom sheet views. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** Whether the device shows the dark theme. */
    public static boolean isDarkMode() {
        return DarkMode.isEnabled();
    }
}

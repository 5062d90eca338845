package X;

import common.DarkMode;

/** The app's light or dark theme. */
public final class Theme {
    private Theme() {
    }

    public static boolean isDarkMode() {
        return DarkMode.isEnabled();
    }
}

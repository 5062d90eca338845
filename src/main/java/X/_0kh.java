package X;

import android.provider.Settings;

/**
 * Whether the phone uses gesture navigation instead of navigation buttons.
 */
public final class _0kh {
    private _0kh() {
    }

    public static boolean A02() {
        return Settings.Secure.getInt(_05g.A01().getContentResolver(), "navigation_mode", 0) == 2;
    }
}

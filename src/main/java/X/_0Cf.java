package X;

/**
 * Whether restored activities flush the analytics batch at once (pref
 * "flush_analytics_on_restore").
 */
public final class _0Cf {
    private _0Cf() {
    }

    public static boolean A03() {
        return internal.LitePrefs.prefs().getBoolean("flush_analytics_on_restore", false);
    }
}

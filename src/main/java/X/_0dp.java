package X;

/**
 * Switches of the payload cache: A0r and A0i turn it on (for the feed and for other screens);
 * A0o keeps expired entries for the cleaner to leave alone.
 */
public final class _0dp {
    public static final boolean A0r = ConfigProvider.getBoolean(4201, false);
    public static final boolean A0i = ConfigProvider.getBoolean(4202, false);
    public static final boolean A0o = ConfigProvider.getBoolean(4203, false);

    private _0dp() {
    }
}

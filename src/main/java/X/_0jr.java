package X;

/**
 * The touch-to-frame timer (A01.A00), on only when its config switch is; made on the main
 * thread's first use.
 */
public final class _0jr {
    public static final _0jr A01 = new _0jr();
    public final _0ju A00;

    private _0jr() {
        A00 = ConfigProvider.getBoolean(4420, false) ? new _0ju(_0Dt.A06()) : null;
    }
}

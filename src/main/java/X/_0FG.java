package X;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The session's page and app-state logger. A00 is when the app went to the background (0 while
 * in front); A0I is set while the app is still starting.
 */
public final class _0FG extends PageInfo {
    public volatile long A00;
    public final AtomicBoolean A0I = new AtomicBoolean(true);

    public _0FG() {
        super("session");
    }

    /** Logs an app state change. */
    public static void A03(String event) {
        _0P3.A03.A02(new _0Oo(event), _0Iu.NICE_TO_HAVE);
    }
}

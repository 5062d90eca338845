package X;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A01 is raised when a launch came from a message notification, which reports the activity's
 * creation itself.
 */
public final class _0fN {
    public static final AtomicBoolean A01 = new AtomicBoolean(false);

    private _0fN() {
    }
}

package X;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The memory trimmer (instance): A01 is set while a trim task is scheduled or running.
 */
public final class _0UD {
    public static final _0UD instance = new _0UD();
    public final AtomicBoolean A01 = new AtomicBoolean(false);
    public volatile _19Y lastReason;
}

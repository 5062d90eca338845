package X;

import java.util.concurrent.Executors;

/**
 * A serial background executor (A0E): its tasks run one at a time, in order.
 */
public final class _0Fo {
    public static final _0F7 A0E = new _0F7(Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "lite-serial");
        thread.setDaemon(true);
        return thread;
    }));

    private _0Fo() {
    }
}

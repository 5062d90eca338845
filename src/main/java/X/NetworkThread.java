package X;

import android.os.HandlerThread;

/**
 * The thread that network work runs on, one task at a time.
 */
public final class NetworkThread {
    public static final Executor2 EXECUTOR = create();

    private NetworkThread() {
    }

    private static Executor2 create() {
        HandlerThread thread = new HandlerThread("NetworkThread");
        thread.start();
        return new ExecutorHandle("NetworkThread", thread.getLooper(), ThreadUtil.DEFAULT_CONFIG);
    }
}

package zoo.mpk.taskHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the remote config client's background work (downloads) off the caller's thread.
 */
public final class MpkTaskHelper {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "mpk-task");
        t.setDaemon(true);
        return t;
    });

    private MpkTaskHelper() {
    }

    public static void runThread(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}

package X;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Checks how quickly monitored threads run the work posted to their loopers. A check posts a
 * task and measures how long the looper takes to run it; a delay at or over the config's terrible
 * threshold is a terrible check. Each result goes to the callback in ThreadHealthHooks.
 */
public final class ThreadHealthMonitor {
    /** Used for a thread and flow without a config, as the config parser's own defaults are. */
    static final int DEFAULT_TERRIBLE_THRESHOLD = 1000;
    static final int DEFAULT_BATCH_SIZE = 100;
    static final int DEFAULT_INTERVAL = 100;

    private static final ThreadHealthMonitor INSTANCE = new ThreadHealthMonitor();

    /** With lazyInit, monitoring starts from the scheduler instead of on the calling thread. */
    public volatile boolean lazyInit;
    public volatile Executor2 scheduler = ThreadHealthDefaults.EXECUTOR;
    /** The check configs, by Arrays.hashCode of their thread and flow name. */
    public final Map<Integer, HealthCheckConfig> configs = new ConcurrentHashMap<>();
    /** The looper of each thread that can be monitored. */
    public final Map<MonitoredThread, Looper> loopers = new ConcurrentHashMap<>();

    public static ThreadHealthMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Runs one batch of checks on the thread under the flow: batchSize checks, a check interval
     * apart. A thread without a registered looper is not checked.
     */
    public void monitor(MonitoredThread thread, String flowName) {
        Looper looper = loopers.get(thread);
        if (looper == null) {
            return;
        }
        HealthCheckConfig config = configs.get(Arrays.hashCode(new Object[]{thread, flowName}));
        int threshold = config != null ? config.terribleThreshold : DEFAULT_TERRIBLE_THRESHOLD;
        int batchSize = config != null ? config.batchSize : DEFAULT_BATCH_SIZE;
        int interval = config != null ? config.healthCheckInterval : DEFAULT_INTERVAL;
        Handler handler = new Handler(looper);
        Runnable start = () -> check(handler, thread, flowName, threshold, interval, batchSize);
        if (lazyInit) {
            scheduler.post(start);
        } else {
            start.run();
        }
    }

    private static void check(Handler handler, MonitoredThread thread, String flowName, int threshold, int interval,
            int remaining) {
        if (remaining <= 0) {
            return;
        }
        long postedAt = SystemClock.uptimeMillis();
        handler.post(() -> {
            long delay = SystemClock.uptimeMillis() - postedAt;
            ThreadHealthCallback callback = ThreadHealthHooks.callback;
            if (callback != null) {
                callback.onCheck(thread, flowName, delay, delay >= threshold);
            }
            handler.postDelayed(() -> check(handler, thread, flowName, threshold, interval, remaining - 1), interval);
        });
    }
}

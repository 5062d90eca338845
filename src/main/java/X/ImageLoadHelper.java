package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs work that waits on images and names later, on a background thread: one task per key, a
 * new one replacing the one waiting.
 */
public final class ImageLoadHelper {
    public static final long DELAY_MS = 30_000;
    private static final TaskScheduler scheduler = new TaskScheduler("ImageLoadHelper");
    private static final Map<Object, ScheduledTask> waiting = new ConcurrentHashMap<>();

    private ImageLoadHelper() {
    }

    public static void schedule(Runnable task, Object key) {
        AtomicReference<ScheduledTask> self = new AtomicReference<>();
        self.set(scheduler.schedule(() -> {
            waiting.remove(key, self.get());
            task.run();
        }, TimeUnit.MILLISECONDS, DELAY_MS));
        ScheduledTask earlier = waiting.put(key, self.get());
        if (earlier != null) {
            earlier.release();
        }
    }
}

package X;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one thread that player resets run on, in order.
 */
public final class PlayerExecutor {
    public static final ExecutorService INSTANCE = Executors.newSingleThreadExecutor(
            task -> new Thread(task, "video-player"));

    private PlayerExecutor() {
    }
}

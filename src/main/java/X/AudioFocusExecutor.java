package X;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one thread that audio focus requests run on, in order.
 */
public final class AudioFocusExecutor {
    public static final ExecutorService INSTANCE = Executors.newSingleThreadExecutor(
            task -> new Thread(task, "video-audio-focus"));

    private AudioFocusExecutor() {
    }
}

package X;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether activity tracking has been started in this process.
 */
public final class ActivityTracking {
    public static final AtomicBoolean started = new AtomicBoolean();

    private ActivityTracking() {
    }
}

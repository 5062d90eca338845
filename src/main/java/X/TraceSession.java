package X;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A logging trace session: events logged in it share its id and start time.
 */
public final class TraceSession {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    public final int id = NEXT_ID.getAndIncrement();
    public final long startUptimeMs = SystemClock.uptimeMillis();
}

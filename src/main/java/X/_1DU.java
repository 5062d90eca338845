package X;

import java.util.concurrent.atomic.AtomicLong;

/**
 * When the user last lifted a finger: as the event's uptime (A02) and on the clock A00 (A01).
 */
public final class _1DU {
    public static final _1DU A03 = new _1DU();
    public final Ticker A00 = Ticker.MONOTONIC;
    public final AtomicLong A01 = new AtomicLong();
    public final AtomicLong A02 = new AtomicLong();
}

package X;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether Fury's setup has started in this process.
 */
public final class FuryInit {
    public static final AtomicBoolean started = new AtomicBoolean();

    private FuryInit() {
    }
}

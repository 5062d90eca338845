package X;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether Fury's listeners and limits have been configured in this process.
 */
public final class FuryConfigInit {
    public static final AtomicBoolean configured = new AtomicBoolean();

    private FuryConfigInit() {
    }
}

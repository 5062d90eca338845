package X;

import java.util.ArrayList;
import java.util.List;

/**
 * The extra callbacks a crash-report config runs, in order.
 */
public final class LacrimaExtras {
    public final List<LacrimaCallback> callbacks = new ArrayList<>();
}

package X;

import java.util.Collections;
import java.util.List;

/**
 * A crash-report config: what it reacts to, the callbacks that fill reports, and its priority.
 */
public final class LacrimaConfig {
    public final LacrimaConfigType type;
    public final LacrimaCallback userChangeCallback;
    public final Integer priority;
    public final List<LacrimaCallback> callbacks;

    public LacrimaConfig(LacrimaConfigType type, LacrimaCallback userChangeCallback, Integer priority,
            List<LacrimaCallback> callbacks) {
        this.type = type;
        this.userChangeCallback = userChangeCallback;
        this.priority = priority;
        this.callbacks = Collections.unmodifiableList(callbacks);
    }
}

/*
 * Collects a config's settings in public fields; build snapshots them into a LacrimaConfig.
 */
package X;

import java.util.ArrayList;

/**
 * Builds a crash-report config.
 */
public final class LacrimaConfigBuilder {
    public final LacrimaConfigType type;
    public LacrimaCallback userChangeCallback;
    public Integer priority;
    public final LacrimaExtras extras = new LacrimaExtras();

    public LacrimaConfigBuilder(LacrimaConfigType type) {
        this.type = type;
    }

    public LacrimaConfig build() {
        // Copying the callbacks keeps later additions to extras out of configs already built.
        return new LacrimaConfig(type, userChangeCallback, priority, new ArrayList<>(extras.callbacks));
    }
}

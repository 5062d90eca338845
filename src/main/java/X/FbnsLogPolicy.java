package X;

import java.util.Set;

/**
 * Which push service events are logged: start and stop always, the others only on sampled
 * installs.
 */
public final class FbnsLogPolicy {
    public static final FbnsLogPolicy INSTANCE = new FbnsLogPolicy();
    private static final Set<String> ALWAYS = Set.of("start", "stop");

    private FbnsLogPolicy() {
    }

    public boolean shouldLog(String eventType, boolean sampled) {
        return sampled || ALWAYS.contains(eventType);
    }
}

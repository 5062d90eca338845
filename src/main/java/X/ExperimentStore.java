package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The experiment groups this client was put in during the session, by experiment name.
 */
public final class ExperimentStore {
    private final Map<String, String> groups = new ConcurrentHashMap<>();

    public void put(String experiment, String group) {
        groups.put(experiment, group);
    }

    /** Null when the client is in no group of that experiment. */
    public String get(String experiment) {
        return groups.get(experiment);
    }
}

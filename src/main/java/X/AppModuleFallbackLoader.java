package X;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names the module that holds an activity, for activities that live in a module loaded on
 * demand.
 */
public final class AppModuleFallbackLoader {
    /** Activity class name to module name. */
    public static final Map<String, String> ACTIVITY_MODULES = new ConcurrentHashMap<>();

    /** Null when the activity is in the base app. */
    public String getModuleForActivity(String activityClassName) {
        return ACTIVITY_MODULES.get(activityClassName);
    }
}

package X;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Collects the names of the app's classes seen in use, for upload by ClassUsageTask.
 */
public final class ClassUsageLogger {
    public static volatile ErrorReporter2 reporter;
    public static volatile boolean installed;
    public static final Set<String> usedClasses = ConcurrentHashMap.newKeySet();

    private ClassUsageLogger() {
    }

    public static void record(Class<?> type) {
        if (installed) {
            usedClasses.add(type.getName());
        }
    }
}

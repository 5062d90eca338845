package X;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The notification quick actions that are complete once the notification is removed.
 */
public final class QuickActionValidator {
    private static final Set<String> SUPPORTED = new HashSet<>(Arrays.asList("dismiss", "mark_as_read"));

    private QuickActionValidator() {
    }

    public static boolean isSupported(String action) {
        return SUPPORTED.contains(action);
    }
}

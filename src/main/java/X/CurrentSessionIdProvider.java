package X;

import kotlin.jvm.functions.Function0;

/**
 * Gives the id of the in-app browser session shown most recently; null before any.
 */
public final class CurrentSessionIdProvider implements Function0<String> {
    private static volatile String currentSessionId;

    /** Called by the browser screen that becomes the current one. */
    public static void setCurrentSessionId(String sessionId) {
        currentSessionId = sessionId;
    }

    @Override
    public String invoke() {
        return currentSessionId;
    }
}

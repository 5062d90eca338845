package X;

import java.util.ArrayList;

/**
 * The TTI marker loggers in use.
 */
public final class TtiRegistry {
    private static final ArrayList<TtiLoggerHolder> LOGGERS = new ArrayList<>();

    private TtiRegistry() {
    }

    public static ArrayList<TtiLoggerHolder> getLoggers() {
        return LOGGERS;
    }
}

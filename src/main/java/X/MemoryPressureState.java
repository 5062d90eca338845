package X;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The memory pressure last sent to the server (1 low, 2 very low, 3 critical). persist keeps it in
 * the preferences, where the next start of the app can see how the last one ended.
 */
public final class MemoryPressureState {
    public static final String PREF_KEY = "memory_pressure_last_level";
    /** Whether any pressure was sent in this process. */
    public static final AtomicBoolean reported = new AtomicBoolean();
    /** Null until a pressure is sent. */
    public static volatile Integer lastLevel;

    private MemoryPressureState() {
    }

    public static void persist() {
        Integer level = lastLevel;
        if (level != null) {
            reported.set(true);
            LitePrefs.putInt(PREF_KEY, level);
        }
    }
}

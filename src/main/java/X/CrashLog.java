package X;

/**
 * Counts the crashes of earlier runs, kept in the preferences ("crash_count").
 */
public final class CrashLog {
    public static final String COUNT_KEY = "crash_count";
    public final int kind;

    public CrashLog(int kind) {
        this.kind = kind;
    }

    public void recordCrash() {
        LitePrefs.putInt(COUNT_KEY, getCrashCount() + 1);
    }

    public int getCrashCount() {
        return LitePrefs.getInt(COUNT_KEY, 0);
    }
}

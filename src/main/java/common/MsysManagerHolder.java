package common;

/**
 * The messaging engine's manager, built once when this class is first used; created is false and
 * manager null when building it failed.
 */
public final class MsysManagerHolder {
    public static final MsysManager manager = create();
    public static final boolean created = manager != null;

    private MsysManagerHolder() {
    }

    private static MsysManager create() {
        try {
            return new MsysManager();
        } catch (RuntimeException | LinkageError e) {
            ErrorReporting.reporter.softReport("MsysManagerHolder", e, (short) 0);
            return null;
        }
    }
}

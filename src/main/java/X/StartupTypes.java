package X;

/**
 * The kinds of process start that the background startup detector reports: 0 when it cannot
 * tell, 1 when an activity started the process, and any other value for a start by a
 * background component (a service, receiver, provider or job).
 */
public final class StartupTypes {
    private StartupTypes() {
    }

    public static boolean isBackgroundType(Integer type) {
        return type != null && type.intValue() > 1;
    }
}

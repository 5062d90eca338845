package common;

/**
 * The crash reporter the views file exceptions with: the one the application registered at
 * start, which is before any view is made.
 */
public final class Reporters {
    public static final ErrorReporter crashReporter = ErrorReporter.instance;

    private Reporters() {
    }
}

package X;

/**
 * Reports config values that are not of the type their reader expects.
 */
public final class TypeChecker {
    private TypeChecker() {
    }

    public static void reportMismatch(ErrorReporter2 reporter, Object value, String expectedType, int key) {
        reporter.report("ConfigMap", new IllegalStateException("Config value for key " + key + " is a "
                + value.getClass().getSimpleName() + ", expected " + expectedType), (short) 0);
    }
}

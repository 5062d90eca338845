package common;

/**
 * Another name of {@link Preconditions#checkNotNull}.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkNotNull(Object value) {
        Preconditions.checkNotNull(value);
    }
}

package X;

/**
 * Checks that a value the code relies on is there.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

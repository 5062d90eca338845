package common;

public final class Errors {
    private Errors() {
    }

    /**
     * Throws the NullPointerException of a value that may not be null. Declared to return it so
     * callers can write "throw Errors.createAndThrow()" where the compiler wants a throw.
     */
    public static RuntimeException createAndThrow() {
        throw new NullPointerException();
    }
}

package X;

/**
 * Exceptions for failed waits on FeO2 attribute fetches.
 */
public final class Futures {
    private Futures() {
    }

    /** The FeO2Exception to throw for a wait that ended with cause; the message is cause's text. */
    public static FeO2Exception wrapException(Throwable cause) {
        return new FeO2Exception(String.valueOf(cause), cause);
    }
}

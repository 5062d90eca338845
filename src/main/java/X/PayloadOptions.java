package X;

/**
 * Options sent with payload requests.
 */
public final class PayloadOptions {
    /** The flags a screen payload request carries when the caller asks for nothing special. */
    public static int defaultFlags = 0;

    private PayloadOptions() {
    }
}

package X;

/**
 * Shared byte arrays; never write into them.
 */
public final class ByteConstants {
    public static final byte[] EMPTY = new byte[0];

    private ByteConstants() {
    }
}

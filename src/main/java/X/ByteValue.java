package X;

/**
 * An attribute value: raw bytes.
 */
public final class ByteValue {
    private final byte[] bytes;

    public ByteValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}

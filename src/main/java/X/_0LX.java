package X;

import java.io.ByteArrayOutputStream;

/**
 * A message to the server: its type (A00) and a payload written field by field, big-endian.
 */
public final class _0LX {
    public final int A00;
    private final ByteArrayOutputStream payload = new ByteArrayOutputStream();

    public _0LX(int type) {
        this.A00 = type;
    }

    public void AlS(byte value) {
        payload.write(value);
    }

    public void AlY(int value) {
        payload.write(value >>> 24);
        payload.write(value >>> 16);
        payload.write(value >>> 8);
        payload.write(value);
    }

    public byte[] A01() {
        return payload.toByteArray();
    }
}

package X;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes message fields apart from a message, to be appended to one later. Once finished, buffer
 * holds the fields from start to position.
 */
public final class MessageWriter {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    public byte[] buffer = new byte[0];
    public int start;
    public int position;

    /** Writes a field straight into a message. */
    public static void writeInt(LiteMessage message, int value) {
        message.writeInt(value);
    }

    public void writeString(String value) {
        try {
            out.writeUTF(value == null ? "" : value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void finish() {
        buffer = bytes.toByteArray();
        start = 0;
        position = buffer.length;
    }
}

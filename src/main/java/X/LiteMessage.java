package X;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A message to the server: its type and its fields, written in order, big-endian; strings as
 * length-prefixed modified UTF-8 (null as "").
 */
public class LiteMessage {
    public final int type;
    private final ByteArrayOutputStream bytes;
    private final DataOutputStream out;

    public LiteMessage(int type) {
        this(type, 32);
    }

    /** size is the expected size in bytes; the message grows past it as needed. */
    public LiteMessage(int type, int size) {
        this.type = type;
        this.bytes = new ByteArrayOutputStream(Math.max(size, 16));
        this.out = new DataOutputStream(bytes);
    }

    public void writeInt(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeLong(long value) {
        try {
            out.writeLong(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeByte(byte value) {
        try {
            out.writeByte(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeString(String value) {
        try {
            out.writeUTF(value == null ? "" : value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds what the finished writer holds, from its start to its position. */
    public void append(MessageWriter writer) {
        bytes.write(writer.buffer, writer.start, writer.position - writer.start);
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}

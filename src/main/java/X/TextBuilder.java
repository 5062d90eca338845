package X;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Builds a byte body: single bytes and UTF-8 text. Writing is declared to fail the way any
 * sink may (IOException), so callers handle it alike.
 */
public final class TextBuilder {
    private final ByteArrayOutputStream bytes;

    public TextBuilder(int initialSize) {
        this.bytes = new ByteArrayOutputStream(Math.max(32, initialSize));
    }

    public TextBuilder writeByte(int value) throws IOException {
        bytes.write(value);
        return this;
    }

    public TextBuilder writeUtf8(String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        bytes.write(data, 0, data.length);
        return this;
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}

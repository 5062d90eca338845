package X;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Writes a buffer in the FlatBuffers format. The buffer is filled from its end towards its start,
 * so vectors take their elements last to first; offsets returned are distances from the end.
 * Records (tables) are written as beginRecord, their fields, then currentIndex, which closes the
 * record and returns its offset.
 */
public final class TlvWriter {
    private ByteBuffer buffer = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
    /** Start of the written bytes; everything from here to the end is written. */
    private int space = buffer.capacity();
    private int minAlign = 1;
    private int[] vtable;
    private int objectStart;
    private int vectorCount;

    /** Writes s as a zero-terminated UTF-8 byte vector and returns its offset. */
    public int addString(String s) {
        byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
        addByte((byte) 0);
        startVector(1, utf8.length, 1);
        space -= utf8.length;
        buffer.position(space);
        buffer.put(utf8, 0, utf8.length);
        return endVector();
    }

    public void startVector(int elementSize, int count, int alignment) {
        vectorCount = count;
        prep(4, elementSize * count);
        prep(alignment, elementSize * count);
    }

    public void addByte(byte value) {
        prep(1, 0);
        buffer.put(--space, value);
    }

    /** Writes a reference to the object at offset, relative to where it is written. */
    public void addOffset(int offset) {
        prep(4, 0);
        putInt(offset() - offset + 4);
    }

    public int endVector() {
        prep(4, 0);
        putInt(vectorCount);
        return offset();
    }

    public void beginRecord(int fieldCount) {
        vtable = new int[fieldCount];
        objectStart = offset();
    }

    /** Field field of the open record refers to the object at offset. */
    public void writeRef(int field, int offset) {
        addOffset(offset);
        vtable[field] = offset();
    }

    /** Field field of the open record holds value. */
    public void writeField(int field, int value) {
        prep(4, 0);
        putInt(value);
        vtable[field] = offset();
    }

    /** Closes the open record, writing its field table, and returns the record's offset. */
    public int currentIndex() {
        prep(4, 0);
        putInt(0);
        int recordOffset = offset();
        int used = vtable.length;
        while (used > 0 && vtable[used - 1] == 0) {
            used--;
        }
        for (int i = used - 1; i >= 0; i--) {
            addShort(vtable[i] != 0 ? recordOffset - vtable[i] : 0);
        }
        addShort(recordOffset - objectStart);
        addShort((used + 2) * 2);
        // The record starts with the signed distance back to its field table.
        buffer.putInt(buffer.capacity() - recordOffset, offset() - recordOffset);
        vtable = null;
        return recordOffset;
    }

    /** Ends the buffer with a reference to its root object. */
    public void finish(int rootOffset) {
        prep(minAlign, 4);
        addOffset(rootOffset);
    }

    /** The finished buffer's bytes. */
    public byte[] toBytes() {
        return Arrays.copyOfRange(buffer.array(), space, buffer.capacity());
    }

    private int offset() {
        return buffer.capacity() - space;
    }

    private void addShort(int value) {
        prep(2, 0);
        space -= 2;
        buffer.putShort(space, (short) value);
    }

    private void putInt(int value) {
        space -= 4;
        buffer.putInt(space, value);
    }

    /** Aligns so that after writing additionalBytes, a value of size is aligned to size. */
    private void prep(int size, int additionalBytes) {
        minAlign = Math.max(minAlign, size);
        int alignSize = (~(buffer.capacity() - space + additionalBytes) + 1) & (size - 1);
        while (space < alignSize + size + additionalBytes) {
            grow();
        }
        for (int i = 0; i < alignSize; i++) {
            buffer.put(--space, (byte) 0);
        }
    }

    /** Doubles the buffer, keeping the written bytes at its end. */
    private void grow() {
        int oldCapacity = buffer.capacity();
        ByteBuffer bigger = ByteBuffer.allocate(oldCapacity * 2).order(ByteOrder.LITTLE_ENDIAN);
        System.arraycopy(buffer.array(), 0, bigger.array(), oldCapacity, oldCapacity);
        buffer = bigger;
        space += oldCapacity;
    }
}

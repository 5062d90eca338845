package shared;

/**
 * Reads the media picker's handler type (who gets the picked item) from the byte an intent
 * carries it in; the byte is unsigned, so 0 to 255.
 */
public final class HandlerTypeMapper {
    private HandlerTypeMapper() {
    }

    public static Integer fromByte(byte value) {
        return value & 0xFF;
    }
}

package X;

/**
 * Builds the variant update message (type 362) that tells the server which preload variants
 * this install has. Its fields are written in the order the server reads them; the reels variant,
 * last, is left empty here.
 */
public final class VariantMessages {
    public static final int TYPE = 362;

    private VariantMessages() {
    }

    /** kind is Constants.VARIANT for a variant update; any other kind is written as unknown. */
    public static LiteMessage create(byte source, Integer kind, String field1, String field2, String field3,
            String field4, String preloadVariant, String bookmarkVariant, int version, long id, boolean flag) {
        LiteMessage message = new LiteMessage(TYPE);
        message.writeInt(version);
        message.writeString(Constants.VARIANT.equals(kind) ? "VARIANT" : "UNKNOWN");
        message.writeString(field1);
        message.writeByte(source);
        message.writeString(field2);
        message.writeLong(id);
        message.writeString(field3);
        message.writeByte((byte) (flag ? 1 : 0));
        message.writeString(field4);
        message.writeString(preloadVariant);
        message.writeString(bookmarkVariant);
        message.writeString("");
        return message;
    }
}

package X;

/**
 * How a push notification's payload was encrypted, and the names these types are stored under.
 */
public final class EncryptionTypes {
    public static final Integer NONE = 0;
    public static final Integer ENCRYPTED = 1;
    private static final String[] NAMES = {"NONE", "ENCRYPTED"};

    private EncryptionTypes() {
    }

    /** A null type is named as NONE. */
    public static String toName(Integer type) {
        int index = type == null ? 0 : type;
        if (index < 0 || index >= NAMES.length) {
            throw new IllegalArgumentException("Unknown encryption type " + type);
        }
        return NAMES[index];
    }

    /** Throws IllegalArgumentException for an unknown name. */
    public static Integer fromName(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unknown encryption type " + name);
    }
}

package X;

/**
 * Shared boxed constants.
 */
public final class IntConstants {
    /** The encryption type assumed when a notification names none. */
    public static final Integer DEFAULT_ENCRYPTION = EncryptionTypes.NONE;

    private IntConstants() {
    }
}

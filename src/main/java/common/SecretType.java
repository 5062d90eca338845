package common;

/**
 * Kinds of secret the messaging key store keeps, under the names that callers ask for them by.
 */
public enum SecretType {
    SHARED_KEY("sharedKey");

    public final String typeName;

    SecretType(String typeName) {
        this.typeName = typeName;
    }
}

package common;

public final class SecretTypes {
    private SecretTypes() {
    }

    /** The secret type of this name, or null for an unknown name. */
    public static SecretType fromName(String typeName) {
        for (SecretType type : SecretType.values()) {
            if (type.typeName.equals(typeName)) {
                return type;
            }
        }
        return null;
    }
}

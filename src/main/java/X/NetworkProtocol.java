package X;

/**
 * The protocol spoken to a server endpoint.
 */
public enum NetworkProtocol {
    TCP,
    TLS;

    /** The protocol of that name; TCP for null or an unknown name. */
    public static NetworkProtocol fromName(String name) {
        if (name != null) {
            for (NetworkProtocol protocol : values()) {
                if (protocol.name().equalsIgnoreCase(name)) {
                    return protocol;
                }
            }
        }
        return TCP;
    }
}

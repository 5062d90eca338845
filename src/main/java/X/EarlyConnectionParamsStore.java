package X;

import android.content.SharedPreferences;

/**
 * The tier-less early connection's endpoint as kept in the preferences. Host, port and a positive
 * timeout must all be there; otherwise there is none.
 */
public final class EarlyConnectionParamsStore {
    public static final String HOST_KEY = "early_socket_connection_host";
    public static final String PORT_KEY = "early_socket_connection_port";
    public static final String PROTOCOL_KEY = "early_socket_connection_network_protocol";
    public static final String TIMEOUT_KEY = "early_connection_default_timeout_mills";

    private EarlyConnectionParamsStore() {
    }

    /** Null when the backend is missing or the stored parameters are incomplete. */
    public static EarlyConnectionParams load(PrefsBackend backend) {
        if (backend == null) {
            return null;
        }
        SharedPreferences prefs = backend.prefs();
        String host = prefs.getString(HOST_KEY, null);
        int port = prefs.getInt(PORT_KEY, -1);
        int timeout = prefs.getInt(TIMEOUT_KEY, 0);
        if (host == null || port == -1 || timeout <= 0) {
            return null;
        }
        NetworkProtocol protocol = NetworkProtocol.fromName(prefs.getString(PROTOCOL_KEY, null));
        return new EarlyConnectionParams(new ConnectionEndpoint(protocol, host, port), timeout);
    }
}

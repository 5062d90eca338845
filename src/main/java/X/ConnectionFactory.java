package X;

import java.io.IOException;
import java.net.Socket;

/**
 * Opens a socket to an endpoint. Wrapping factories add a strategy around another factory.
 */
public interface ConnectionFactory {
    Socket connect(ConnectionEndpoint endpoint, int timeoutMillis) throws IOException;
}

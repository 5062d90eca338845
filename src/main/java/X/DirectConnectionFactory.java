/*
 * Opens a TCP socket to the endpoint's host and port, failing if it doesn't connect within the
 * timeout.
 */
package X;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Connects straight to the endpoint with a plain socket.
 */
public final class DirectConnectionFactory implements ConnectionFactory {
    @Override
    public Socket connect(ConnectionEndpoint endpoint, int timeoutMillis) throws IOException {
        Socket socket = new Socket();
        try {
            // A timeout of 0 waits without limit.
            socket.connect(new InetSocketAddress(endpoint.host, endpoint.port), timeoutMillis);
        } catch (IOException e) {
            // The unconnected socket is closed before the error is rethrown to the caller.
            socket.close();
            throw e;
        }
        return socket;
    }
}

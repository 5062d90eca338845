package X;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Goes through the device's HTTP proxy when one is set (the http.proxyHost and http.proxyPort
 * properties): connects to the proxy with the wrapped factory and opens a CONNECT tunnel to the
 * endpoint. Without a proxy it connects straight through the wrapped factory.
 */
public final class ProxyConnectionFactory implements ConnectionFactory, LiteSocketFactory {
    /** Whether one was made in this process. */
    public static volatile boolean sCreated;

    public final ConnectionFactory factory;

    public ProxyConnectionFactory(ConnectionFactory factory) {
        this.factory = factory;
        sCreated = true;
    }

    @Override
    public Socket connect(ConnectionEndpoint endpoint, int timeoutMillis) throws IOException {
        return connectVia(factory, endpoint, timeoutMillis);
    }

    /** Connects through the proxy, if one is set, with the given factory. */
    public static Socket connectVia(ConnectionFactory factory, ConnectionEndpoint endpoint, int timeoutMillis)
            throws IOException {
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost == null || proxyHost.isEmpty()) {
            return factory.connect(endpoint, timeoutMillis);
        }
        int proxyPort;
        try {
            proxyPort = Integer.parseInt(System.getProperty("http.proxyPort", "8080"));
        } catch (NumberFormatException e) {
            proxyPort = 8080;
        }
        Socket socket = factory.connect(new ConnectionEndpoint(endpoint.protocol, proxyHost, proxyPort), timeoutMillis);
        try {
            String target = endpoint.host + ":" + endpoint.port;
            OutputStream out = socket.getOutputStream();
            out.write(("CONNECT " + target + " HTTP/1.1\r\nHost: " + target + "\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String status = readHeaders(socket.getInputStream());
            String[] parts = status.split(" ");
            if (parts.length < 2 || !parts[1].equals("200")) {
                throw new IOException("Proxy refused the tunnel: " + status);
            }
            return socket;
        } catch (IOException e) {
            socket.close();
            throw e;
        }
    }

    /** Reads the proxy's reply up to its blank line; returns the status line. */
    private static String readHeaders(InputStream in) throws IOException {
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("Proxy closed the connection");
            }
            reply.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        String text = reply.toString(StandardCharsets.US_ASCII.name());
        int end = text.indexOf("\r\n");
        return end < 0 ? text : text.substring(0, end);
    }
}

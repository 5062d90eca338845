/*
 * Keeps one newline-delimited JSON connection to the gateway and runs it on the executor.
 * connect() queues runConnection only when the client is not shut down, has no socket and has no
 * attempt queued. runConnection opens the socket, installs the writer, and sends the hello and all
 * remembered subscriptions. It then starts pings and blocks reading frames until the stream ends
 * or fails. The socket, writer, connecting and failures fields are guarded by the object's
 * monitor. After each disconnect a reconnect is scheduled with backoff unless the client was shut
 * down for good.
 */
package X;

import com.facebook.rti.common.time.RealtimeSinceBootClock;
import com.facebook.rti.notifgateway.NotifGatewayDGWClientConfig;
import com.facebook.rti.pushv2.config.FbnsNetworkConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the push service's gateway client: in place of the gateway's protocol, which this
 * build does not have, it speaks its own line protocol over one socket to the endpoint of the
 * network config, carrying one JSON object a line. It sends {"type":"hello",...} with its signed
 * device id and credentials, {"type":"sub","path":...} for each subscription,
 * {"type":"msg","path":...,"payload":{...}} and {"type":"ping"}; it takes {"type":"msg",...}
 * frames, routed on the dispatch thread. With no endpoint it stays unconnected; a lost connection
 * is made again with doubling backoff.
 */
public final class FbnsDgwClient {
    private static final int CONNECT_TIMEOUT_MS = 30000;

    public final LazyHandlerThread dispatchThread;
    public final NotifGatewayDGWClientConfig config;
    private final FbnsDgwAuthProvider authProvider;
    private final RealtimeSinceBootClock clock;
    private final FbnsRetryRouter retryRouter;
    private final FbnsResponseRouter router;
    private final FbnsDgwLogger logger;
    private final FbnsSecureAuthHelper idManager;
    private final FbnsNetworkConfig networkConfig;
    private final ScheduledExecutorService executor;
    /**
     * Every path subscribed so far. The set is kept across connections so runConnection can send
     * the paths again on each new socket.
     */
    private final Set<String> subscriptions = ConcurrentHashMap.newKeySet();

    private Socket socket;
    private Writer writer;
    /**
     * True from the moment an attempt is queued until it connects or fails. It stops connect()
     * from queuing a second attempt.
     */
    private boolean connecting;
    /**
     * Consecutive failed rounds, which set the backoff shift. Installing a socket resets it to
     * zero.
     */
    private int failures;
    private volatile boolean shutdown;

    public FbnsDgwClient(LazyHandlerThread dispatchThread, FbnsDgwAuthProvider authProvider,
            RealtimeSinceBootClock clock, NotifGatewayDGWClientConfig config, FbnsRetryRouter retryRouter,
            FbnsResponseRouter router, FbnsDgwLogger logger, FbnsSecureAuthHelper idManager,
            FbnsNetworkConfig networkConfig, ScheduledExecutorService executor) {
        this.dispatchThread = dispatchThread;
        this.authProvider = authProvider;
        this.clock = clock;
        this.config = config;
        this.retryRouter = retryRouter;
        this.router = router;
        this.logger = logger;
        this.idManager = idManager;
        this.networkConfig = networkConfig;
        this.executor = executor;
        retryRouter.retrier.tokenRegistrar.client = this;
    }

    public void subscribe(String path) {
        subscriptions.add(path);
        // With no writer, or after a failed write, the path stays in the set and a connection is
        // started. runConnection then sends it along with the other subscriptions.
        if (!write(frame("sub").put("path", path))) {
            connect();
        }
    }

    /** False when not connected; the payload is then not sent. */
    public boolean send(String path, JSONObject payload) {
        return write(frame("msg").put("path", path).put("payload", payload));
    }

    public void onNetworkChanged(boolean available) {
        if (available) {
            connect();
        }
    }

    /** Closes the connection; without reconnect the client is done for good. */
    public void shutdown(String reason, boolean reconnect) {
        // Only a final shutdown sets the flag. With reconnect, closing the socket ends the blocked
        // read, and runConnection schedules the next attempt.
        shutdown = !reconnect;
        logger.log("shutdown", reason);
        close();
        if (!reconnect) {
            // Cancels the ping task and any pending reconnect. The shutdown check in connect()
            // keeps new attempts from being queued after this.
            executor.shutdownNow();
        }
    }

    private synchronized void connect() {
        if (shutdown || socket != null || connecting) {
            return;
        }
        connecting = true;
        executor.execute(this::runConnection);
    }

    private void runConnection() {
        String host = networkConfig.host();
        // No retry is scheduled from this path. A later subscribe, network change or other call to
        // connect() starts again.
        if (host == null) {
            synchronized (this) {
                connecting = false;
            }
            logger.log("connect_failed", "no_endpoint");
            retryRouter.onStateChanged("no_endpoint");
            return;
        }
        try {
            logger.log("connect", host);
            Socket s = networkConfig.useTls ? SSLSocketFactory.getDefault().createSocket() : new Socket();
            s.connect(new InetSocketAddress(host, networkConfig.port()), CONNECT_TIMEOUT_MS);
            // A silent connection hits the read timeout, which throws an IOException and goes
            // through the reconnect path.
            s.setSoTimeout((int) config.streamIdleTimeoutMS);
            if (s instanceof SSLSocket) {
                SSLSocket ssl = (SSLSocket) s;
                ssl.startHandshake();
                // The handshake alone does not check that the certificate names the host, so the
                // default HTTPS hostname verifier is applied to the session.
                if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, ssl.getSession())) {
                    throw new SSLPeerUnverifiedException("Hostname not verified: " + host);
                }
            }
            synchronized (this) {
                socket = s;
                writer = new BufferedWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8));
                connecting = false;
                failures = 0;
            }
            // The hello and the resent subscriptions go out before pings are scheduled and before
            // any frame is read.
            write(hello());
            for (String path : subscriptions) {
                write(frame("sub").put("path", path));
            }
            schedulePings(s);
            retryRouter.onStateChanged("connected");
            read(s);
        } catch (IOException e) {
            synchronized (this) {
                connecting = false;
            }
            logger.log("connect_failed", e.getClass().getSimpleName());
        } finally {
            // Runs on every exit, so write() returns false from here until the next socket is
            // installed.
            close();
        }
        retryRouter.onStateChanged("disconnected");
        if (!shutdown) {
            long delay;
            synchronized (this) {
                // Backoff doubles per consecutive failure, starting at one second; the shift is
                // capped at 16 and the result at the config maximum. Failures 0, 1 and 2 give
                // 1000, 2000 and 4000 ms. A connection that drops after succeeding waits 1000 ms,
                // since failures was reset.
                delay = Math.min(1000L << Math.min(failures++, 16), config.maxConnectionRetryBackoffDelayMS);
            }
            executor.schedule(this::connect, delay, TimeUnit.MILLISECONDS);
        }
    }

    private void read(Socket s) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            try {
                JSONObject frame = new JSONObject(line);
                // Frames of other types are ignored. A malformed line, or a msg frame missing path
                // or payload, is logged and skipped without closing the connection.
                if ("msg".equals(frame.optString("type"))) {
                    String path = frame.getString("path");
                    JSONObject payload = frame.getJSONObject("payload");
                    dispatchThread.post(() -> router.route(path, payload));
                }
            } catch (JSONException e) {
                logger.log("bad_frame", e.getMessage());
            }
        }
    }

    /** Pings while this socket is the connection; the hello is sent again each ping interval. */
    private void schedulePings(Socket s) {
        long period = TimeUnit.SECONDS.toMillis(config.streamGroupPingPeriodS);
        executor.scheduleWithFixedDelay(new Runnable() {
            private long sinceHello;

            @Override
            public void run() {
                // Throwing from a fixed-delay task cancels its later runs, which is how this ping
                // loop ends once its socket is closed or replaced.
                if (currentSocket() != s) {
                    throw new IllegalStateException("Connection replaced");
                }
                // sinceHello adds one period per run. With a 30 s period and pingIntervalMS 60000,
                // the runs send ping, hello, ping, hello.
                sinceHello += period;
                write(sinceHello >= config.pingIntervalMS ? hello() : frame("ping"));
                if (sinceHello >= config.pingIntervalMS) {
                    sinceHello = 0;
                }
            }
        }, period, period, TimeUnit.MILLISECONDS);
    }

    private synchronized Socket currentSocket() {
        return socket;
    }

    private Frame hello() {
        String deviceId = idManager.deviceId;
        long now = clock.now();
        NgwSecureAuthenticator auth = idManager.secureAuth;
        return frame("hello")
                .put("device_id", deviceId)
                .put("ts", now)
                .put("sig", auth == null ? "" : auth.sign(deviceId + ":" + now))
                .put("auth_type", authProvider.authType())
                .put("token", authProvider.authToken())
                .put("jwt", config.useJwtAuth)
                .put("load_shedding", config.enableLoadShedding);
    }

    /**
     * Synchronized, so frames from subscribe, send, pings and connection setup never interleave on
     * the socket.
     */
    private synchronized boolean write(Frame frame) {
        if (writer == null) {
            return false;
        }
        try {
            writer.write(frame.json.toString());
            writer.write('\n');
            writer.flush();
            return true;
        } catch (IOException e) {
            logger.log("write_failed", e.getClass().getSimpleName());
            // Closing here makes the blocked read fail, which sends runConnection into its
            // reconnect path.
            closeLocked();
            return false;
        }
    }

    private synchronized void close() {
        closeLocked();
    }

    /**
     * The caller must hold the monitor. Both fields are nulled even when close throws, and
     * connect() and write() test those fields.
     */
    private void closeLocked() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // Closing anyway.
            }
        }
        socket = null;
        writer = null;
    }

    private static Frame frame(String type) {
        return new Frame().put("type", type);
    }

    /** A frame under construction; JSON's checked exception can't happen for these values. */
    private static final class Frame {
        final JSONObject json = new JSONObject();

        Frame put(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }
    }
}

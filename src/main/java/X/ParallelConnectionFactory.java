package X;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Connects to several of the host's addresses at once, up to the parallelism, and keeps the first
 * socket that connects; the others are closed as they come.
 */
public final class ParallelConnectionFactory implements ConnectionFactory {
    /** Used when the parallelism asked for is not positive (such as an unknown core count). */
    public static final int DEFAULT_PARALLELISM = 4;

    public final ConnectionFactory factory;
    public final int parallelism;

    public ParallelConnectionFactory(ConnectionFactory factory, int parallelism) {
        this.factory = factory;
        this.parallelism = parallelism > 0 ? parallelism : DEFAULT_PARALLELISM;
    }

    @Override
    public Socket connect(ConnectionEndpoint endpoint, int timeoutMillis) throws IOException {
        List<ConnectionEndpoint> endpoints = new ArrayList<>();
        for (InetAddress address : InetAddress.getAllByName(endpoint.host)) {
            endpoints.add(new ConnectionEndpoint(endpoint.protocol, address.getHostAddress(), endpoint.port));
            if (endpoints.size() == parallelism) {
                break;
            }
        }
        return connectFirst(factory, endpoints, 0L, timeoutMillis);
    }

    /**
     * Tries the endpoints at once, each next one staggerMillis after the one before, and returns
     * the first socket connected; the rest are closed as they connect. Fails with the last error
     * when none connects.
     */
    public static Socket connectFirst(ConnectionFactory factory, List<ConnectionEndpoint> endpoints, long staggerMillis,
            int timeoutMillis) throws IOException {
        if (endpoints.size() == 1) {
            return factory.connect(endpoints.get(0), timeoutMillis);
        }
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, endpoints.size()), task -> {
            Thread thread = new Thread(task, "ParallelConnect");
            thread.setDaemon(true);
            return thread;
        });
        ExecutorCompletionService<Socket> attempts = new ExecutorCompletionService<>(pool);
        for (int i = 0; i < endpoints.size(); i++) {
            ConnectionEndpoint target = endpoints.get(i);
            long delay = staggerMillis * i;
            attempts.submit(() -> {
                if (delay > 0) {
                    Thread.sleep(delay);
                }
                return factory.connect(target, timeoutMillis);
            });
        }
        pool.shutdown();
        IOException failure = new IOException("No address to connect to");
        for (int left = endpoints.size(); left > 0; left--) {
            try {
                Socket socket = attempts.take().get();
                closeLater(attempts, left - 1);
                return socket;
            } catch (ExecutionException e) {
                failure = e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                closeLater(attempts, left);
                throw new IOException("Interrupted while connecting", e);
            }
        }
        throw failure;
    }

    private static void closeLater(ExecutorCompletionService<Socket> attempts, int count) {
        if (count == 0) {
            return;
        }
        Thread closer = new Thread(() -> {
            for (int i = 0; i < count; i++) {
                try {
                    Future<Socket> attempt = attempts.take();
                    attempt.get().close();
                } catch (ExecutionException | IOException e) {
                    // That attempt failed or is gone; nothing to close.
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "ParallelConnectCloser");
        closer.setDaemon(true);
        closer.start();
    }
}

/*
 * When run, subscribes the client to its path; the client keeps the path and starts connecting if
 * it has no connection.
 */
package X;

/**
 * Subscribes the gateway client to one path.
 */
public final class FbnsDgwListener implements Runnable {
    private final FbnsDgwClient client;
    private final String path;

    public FbnsDgwListener(FbnsDgwClient client, String path) {
        this.client = client;
        this.path = path;
    }

    @Override
    public void run() {
        client.subscribe(path);
    }
}

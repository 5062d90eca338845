package X;

/**
 * One call of a graph request; it can be canceled before it is answered.
 */
public final class GraphCall {
    public final GraphRequest request;
    public volatile boolean canceled;

    public GraphCall(GraphRequest request) {
        this.request = request;
    }

    public void cancel() {
        canceled = true;
    }
}

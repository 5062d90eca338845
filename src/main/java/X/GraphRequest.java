package X;

import java.util.Map;

/**
 * A request to the graph endpoint: URL, method (Constants.METHOD_*), headers and body.
 */
public final class GraphRequest {
    public final String url;
    public final Integer method;
    public Map headers;
    public FormBody body;

    public GraphRequest(String url, Integer method) {
        this.url = url;
        this.method = method;
    }
}

package X;

import java.io.IOException;

/**
 * Stand-in for the app's HTTP client, which this build does not have (and may reach no server):
 * every call fails at once, on a background thread, with an IOException to its handler.
 */
public final class RequestExecutor {
    public void execute(RequestConfig config, GraphCall call, ResponseHandler handler, String caller) {
        _0Ij.A00.execute(() -> {
            if (!call.canceled) {
                handler.onFailure(new IOException("No network client in this build; " + caller + " request to "
                        + call.request.url + " not sent"));
            }
        });
    }
}

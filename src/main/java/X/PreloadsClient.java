package X;

import android.content.Context;

import java.util.Collections;

/**
 * Talks to the device maker's preloads service about the app's preload experiments.
 * Stand-in for that service's client library, which this build does not have: the service
 * offers no capabilities, and a query gets no answer (null).
 */
public final class PreloadsClient {
    public final Context context;
    public final PreloadsCapabilities capabilities = new PreloadsCapabilities(Collections.emptySet());

    public PreloadsClient(Context context) {
        this.context = context;
    }

    /** The service's JSON answer, or null when there is none. */
    public String query(PreloadsQuery query) {
        return null;
    }
}

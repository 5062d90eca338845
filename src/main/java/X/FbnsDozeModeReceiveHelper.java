package X;

import android.content.Context;

/**
 * The push service's doze-mode handling; the service holds its lock while starting and stopping.
 */
public final class FbnsDozeModeReceiveHelper {
    private final Context context;

    public FbnsDozeModeReceiveHelper(Context context) {
        this.context = context;
    }
}

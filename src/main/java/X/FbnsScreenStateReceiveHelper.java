package X;

import android.content.Context;

/**
 * The push service's screen-state handling; the service holds its lock while stopping.
 */
public final class FbnsScreenStateReceiveHelper {
    private final Context context;
    private final FbnsSecurityContextHelper helper;

    public FbnsScreenStateReceiveHelper(Context context, FbnsSecurityContextHelper helper) {
        this.context = context;
        this.helper = helper;
    }
}

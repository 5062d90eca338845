package X;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Whether a binder caller may use the push service: this app's own uid or an app signed with the
 * same key.
 */
public final class FbnsAuthHelper {
    private final Context context;

    public FbnsAuthHelper(Context context) {
        this.context = context;
    }

    public boolean isAuthorized(int callingUid) {
        return callingUid == Process.myUid()
                || context.getPackageManager().checkSignatures(Process.myUid(), callingUid)
                        == PackageManager.SIGNATURE_MATCH;
    }
}

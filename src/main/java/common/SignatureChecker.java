package common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

/**
 * Checks that the app calling into this process is signed with this app's own signature.
 */
public final class SignatureChecker {
    private SignatureChecker() {
    }

    public static boolean isSignatureValid(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager != null
                && packageManager.checkSignatures(Binder.getCallingUid(), Process.myUid()) == PackageManager.SIGNATURE_MATCH;
    }
}

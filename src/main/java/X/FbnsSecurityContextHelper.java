package X;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Tells who sent an intent to the push service and whether that app is trusted. A sender
 * identifies itself with a PendingIntent of its own in the EXTRA_AUTH extra; the platform vouches
 * for the PendingIntent's creator, which no app can forge.
 */
public final class FbnsSecurityContextHelper {
    public static final String EXTRA_AUTH = "auth";

    public final Context context;
    public final OptionalValue traceId;

    public FbnsSecurityContextHelper(Context context, OptionalValue traceId) {
        this.context = context;
        this.traceId = traceId;
    }

    /** The sending package, or null when the intent does not say. */
    @SuppressWarnings("deprecation")
    public static String senderOf(Intent intent) {
        Object auth = intent.getParcelableExtra(EXTRA_AUTH);
        return auth instanceof PendingIntent ? ((PendingIntent) auth).getCreatorPackage() : null;
    }

    /** This app, or one signed with the same key. */
    public boolean isTrusted(String packageName) {
        if (packageName == null) {
            return false;
        }
        String own = context.getPackageName();
        return own.equals(packageName)
                || context.getPackageManager().checkSignatures(own, packageName) == PackageManager.SIGNATURE_MATCH;
    }

    /** The package's version code, -1 when it is not installed or unknown. */
    public Long versionOf(String packageName) {
        if (packageName == null) {
            return -1L;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }
}

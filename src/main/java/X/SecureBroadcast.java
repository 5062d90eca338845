package X;

import android.content.Intent;

/**
 * Sends the push service's broadcasts to one trusted package only, with the given intent flags
 * added.
 */
public final class SecureBroadcast {
    public final int flags;
    private Intent intent;
    private FbnsSecurityContextHelper helper;

    public SecureBroadcast(int flags) {
        this.flags = flags;
    }

    /** A broadcast of this intent. */
    public static SecureBroadcast create(Intent intent, FbnsSecurityContextHelper helper) {
        SecureBroadcast broadcast = new SecureBroadcast(0);
        broadcast.intent = intent;
        broadcast.helper = helper;
        return broadcast;
    }

    /** Sends the intent given to create; null sends to this app. */
    public boolean send(String packageName) {
        return send(helper, intent, packageName);
    }

    /** False when the package is not trusted and nothing was sent. */
    public boolean send(FbnsSecurityContextHelper helper, Intent intent, String packageName) {
        String target = packageName == null ? helper.context.getPackageName() : packageName;
        if (!helper.isTrusted(target)) {
            Logger.warn("SecureBroadcast", "Not sending %s to untrusted %s", intent.getAction(), target);
            return false;
        }
        helper.context.sendBroadcast(new Intent(intent).setPackage(target).addFlags(flags));
        return true;
    }
}

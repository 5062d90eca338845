package X;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Builds PendingIntents that only one package can receive: the intent is pinned to that package
 * (this app's own unless another is named) and the PendingIntent is made immutable.
 */
public abstract class IntentBuilder {
    protected Intent intent;
    protected String packageName;

    /** A null packageName means this app's own package. */
    public IntentBuilder setIntent(Intent intent, String packageName) {
        this.intent = intent;
        this.packageName = packageName;
        return this;
    }

    /** Null when no intent was set. */
    public PendingIntent createPendingIntent(Context context, int requestCode, int flags) {
        if (intent == null) {
            return null;
        }
        Intent target = new Intent(intent);
        target.setPackage(packageName != null ? packageName : context.getPackageName());
        return create(context, requestCode, target, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The same as setIntent. */
    public IntentBuilder setTarget(Intent intent, String packageName) {
        return setIntent(intent, packageName);
    }

    /** A copy of the intent pinned to its package; null when no intent was set. */
    public Intent buildIntent(Context context) {
        if (intent == null) {
            return null;
        }
        Intent target = new Intent(intent);
        target.setPackage(packageName != null ? packageName : context.getPackageName());
        return target;
    }

    /** The flags for a PendingIntent of buildIntent: made immutable. */
    public int resolveFlags(int flags) {
        return flags | PendingIntent.FLAG_IMMUTABLE;
    }

    protected abstract PendingIntent create(Context context, int requestCode, Intent intent, int flags);
}

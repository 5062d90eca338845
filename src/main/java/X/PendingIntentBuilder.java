package X;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Builds an immutable PendingIntent, pinned to one package, for an activity; subclasses build
 * other kinds.
 */
public class PendingIntentBuilder extends IntentBuilder {
    /** Null when no intent was set. */
    public PendingIntent build(Context context, int requestCode, int flags) {
        return createPendingIntent(context, requestCode, flags);
    }

    /** The same as setIntent. */
    public PendingIntentBuilder addIntent(Intent intent, String packageName) {
        setIntent(intent, packageName);
        return this;
    }

    /** A PendingIntent that starts an activity; null when no intent was set. */
    public PendingIntent getActivity(Context context, int requestCode, int flags) {
        Intent target = buildIntent(context);
        return target == null ? null : PendingIntent.getActivity(context, requestCode, target, resolveFlags(flags));
    }

    /** A PendingIntent that starts a service; null when no intent was set. */
    public PendingIntent getService(Context context, int requestCode, int flags) {
        Intent target = buildIntent(context);
        return target == null ? null : PendingIntent.getService(context, requestCode, target, resolveFlags(flags));
    }

    @Override
    protected PendingIntent create(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }
}

package X;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities. internal() is the launcher for the app's own activities, which refuses
 * intents that would leave the app.
 */
public final class IntentLauncher {
    private static final IntentLauncher INSTANCE = new IntentLauncher(false);
    private static final IntentLauncher INTERNAL = new IntentLauncher(true);
    private final boolean ownOnly;

    private IntentLauncher(boolean ownOnly) {
        this.ownOnly = ownOnly;
    }

    public static IntentLauncher get() {
        return INSTANCE;
    }

    public IntentLauncher internal() {
        return INTERNAL;
    }

    /** True when the activity was started. */
    public boolean launchActivity(Context context, Intent intent) {
        if (ownOnly) {
            String target = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
            if (!context.getPackageName().equals(target)) {
                throw new SecurityException("Not one of the app's activities: " + intent);
            }
        }
        return ActivityLauncher.launch(context, intent);
    }
}

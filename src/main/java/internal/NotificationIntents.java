package internal;

import android.content.Context;
import android.content.Intent;

/**
 * Intents that a notification opens.
 */
public final class NotificationIntents {
    private NotificationIntents() {
    }

    /** An intent opening the main screen in a task of its own; callers add the action and extras. */
    public static Intent create() {
        Context context = AppContext.getContext();
        Intent intent = new Intent().setClassName(context, "com.facebook.lite.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}

package X;

import android.content.Context;

/**
 * The system's NotificationManager for a context; see NotificationHelper.
 */
public class NotificationManagerHolder extends NotificationHelper {
    public NotificationManagerHolder(Context context) {
        super(context);
    }
}

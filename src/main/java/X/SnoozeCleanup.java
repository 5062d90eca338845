package X;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.facebook.lite.notification.NotificationsSnoozeTimerReceiver;

/**
 * Ends a notification's snooze: its timer's PendingIntent (request code: the tray id's hash) is
 * cancelled, so no later alarm handles it again.
 */
public final class SnoozeCleanup {
    private SnoozeCleanup() {
    }

    public static void cleanup(Context context, SystemTrayNotification notification) {
        Intent intent = new Intent(context, NotificationsSnoozeTimerReceiver.class);
        PendingIntent timer = PendingIntent.getBroadcast(context, notification.getTrayId().hashCode(), intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (timer != null) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(timer);
            }
            timer.cancel();
        }
    }
}

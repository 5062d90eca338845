package X;

import android.content.Context;
import android.content.Intent;

import com.facebook.lite.rtc.impl.service.RtcService;

/**
 * Carries out a call notification's action: the action's intent, with its "code" extra (such as 2
 * to end the call), is handed on to RtcService.
 */
public final class NotificationActionHandler {
    private NotificationActionHandler() {
    }

    public static void handle(Context context, Intent intent) {
        Intent work = new Intent(context, RtcService.class);
        if (intent.getExtras() != null) {
            work.putExtras(intent.getExtras());
        }
        ServiceBridge.getInstance().getServiceLauncher().startService(context, work);
    }
}

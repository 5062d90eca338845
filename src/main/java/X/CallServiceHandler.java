package X;

import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.facebook.lite.rtc.impl.service.RtcService;

/**
 * RtcService's work, one intent per message: what is the intent's "code", arg1 its start id.
 * Code 1 shows a call ("call-token" once) and puts the service in the foreground; code 2 ends the
 * call; other codes are reported. Without a call to show, the start is let go.
 */
public final class CallServiceHandler extends Handler {
    public static final int CODE_SHOW_CALL = 1;
    public static final int CODE_END_CALL = 2;

    private final RtcService service;

    public CallServiceHandler(Looper looper, RtcService service) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        Intent intent = (Intent) message.obj;
        if (message.what == CODE_SHOW_CALL && service.callDelegate != null) {
            int token = intent.getIntExtra("call-token", -1);
            if (service.handledCalls.get(token)) {
                return;
            }
            service.handledCalls.put(token, true);
            Notification notification = service.callDelegate.buildCallNotification(new IncomingCallInfo(
                    (Intent) intent.getParcelableExtra("notification-intent"), intent.getStringExtra("peer-name"),
                    -1L, intent.getBooleanExtra("is-incoming", false), intent.getBooleanExtra("is-video-call", false),
                    false));
            RtcService.startForegroundCompat(notification, service);
            return;
        }
        if (message.what != CODE_SHOW_CALL && message.what != CODE_END_CALL) {
            RtcService.reportError(new IllegalArgumentException("Unknown code " + message.what), "RtcService code");
        }
        service.stopForeground(true);
        service.stopSelfResult(message.arg1);
    }
}

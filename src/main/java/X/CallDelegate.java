package X;

import android.app.Notification;

/**
 * Builds the native calls' notifications. The RTC module provides it
 * (com.facebook.lite.rtc.impl.notification.RtcNotificationFactory, made by RtcService).
 */
public interface CallDelegate {
    Notification buildCallNotification(IncomingCallInfo info);

    /** Null when none can be made. */
    Notification buildMissedCallNotification(MissedCallInfo info, String contactName);
}

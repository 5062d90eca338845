package X;

import android.graphics.Bitmap;

/**
 * A missed call's notification: the call's id, the notification's tag, and the caller's name and
 * picture once loaded.
 */
public final class MissedCallInfo {
    public final String callId;
    public final String notificationTag;
    public String contactName;
    public String pictureUrl;
    public Bitmap picture;

    public MissedCallInfo(String callId, String notificationTag) {
        this.callId = callId;
        this.notificationTag = notificationTag;
    }
}

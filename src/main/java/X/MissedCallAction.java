package X;

import android.content.Context;

import com.facebook.lite.rtc.impl.service.RtcService;

/**
 * Shows a missed call whose caller's name could not be loaded, as from an unknown caller.
 */
public final class MissedCallAction implements Runnable {
    private final Context context;
    private final MissedCallInfo info;

    public MissedCallAction(Context context, MissedCallInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public void run() {
        RtcService.showMissedCallNotification(context,
                new ContactInfo(StringLocalizer.localize("Unknown caller"), info.pictureUrl), info, false);
    }
}

/*
 * Sets the incoming-call screen's title view to the name it is handed, unless the screen is
 * already closing.
 */
package X;

import android.widget.TextView;

import com.facebook.lite.webviewrtc.RTCIncomingCallActivity;

import java.util.function.Consumer;

/**
 * Shows the caller's name, once learned, as the incoming-call screen's title.
 */
public final class TitleUpdateCallback implements Consumer<String> {
    private final TextView titleView;
    private final RTCIncomingCallActivity activity;

    public TitleUpdateCallback(TextView titleView, RTCIncomingCallActivity activity) {
        this.titleView = titleView;
        this.activity = activity;
    }

    @Override
    public void accept(String name) {
        // The name can arrive after the screen began closing, so the view is left untouched then.
        if (!activity.isFinishing()) {
            titleView.setText(name);
        }
    }
}

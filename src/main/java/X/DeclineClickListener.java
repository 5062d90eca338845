package X;

import android.content.Intent;
import android.view.View;

import com.facebook.lite.webviewrtc.RTCIncomingCallActivity;
import com.facebook.lite.webviewrtc.RTCService;

/**
 * Declines the call the incoming-call screen shows: RTCService stops ringing and the screen
 * closes. Only the first tap counts.
 */
public final class DeclineClickListener implements View.OnClickListener {
    private final View button;
    private final RTCIncomingCallActivity activity;

    public DeclineClickListener(View button, RTCIncomingCallActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        button.setEnabled(false);
        if (RTCService.currentInstance != null) {
            ServiceLauncher.instance.startService(activity, new Intent(activity, RTCService.class)
                    .setAction("intent_action_incoming_call_stopped"));
        }
        activity.finish();
    }
}

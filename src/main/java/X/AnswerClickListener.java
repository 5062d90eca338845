package X;

import android.view.View;

import com.facebook.lite.webviewrtc.IncomingCallContext;
import com.facebook.lite.webviewrtc.RTCIncomingCallActivity;
import com.facebook.lite.webviewrtc.RTCService;

/**
 * Answers the call the incoming-call screen shows: the call page is told to start it in the call
 * window, and the screen closes. Only the first tap counts.
 */
public final class AnswerClickListener implements View.OnClickListener {
    private final View button;
    private final RTCIncomingCallActivity activity;

    public AnswerClickListener(View button, RTCIncomingCallActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        button.setEnabled(false);
        IncomingCallContext context = (IncomingCallContext) activity.getIntent().getParcelableExtra("incoming_call_context");
        RTCService service = RTCService.currentInstance;
        if (context != null && service != null) {
            WebCallSession.callContext = context;
            service.onCallAccepted(true);
            WebCallSession.launchCallWindow();
        }
        activity.finish();
    }
}

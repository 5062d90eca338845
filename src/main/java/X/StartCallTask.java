/*
 * Builds the intent for the native call screen, with the peer and call details as extras. It
 * launches the screen in a new task and then ends a performance marker.
 */
package X;

import android.content.Context;
import android.content.Intent;

import com.facebook.lite.nativeRtc.NativeRtcCallActivity;

/**
 * Opens the native call screen once the modules the call needs have loaded, then lets another
 * call start (NativeRtcCallActivity.callStarted).
 */
public final class StartCallTask implements Runnable {
    private final Context context;
    private final String peerUid;
    private final String displayName;
    private final int contactSource;
    private final boolean initiatedLocally;
    private final boolean isVideoCall;

    public StartCallTask(Context context, String peerUid, String displayName, int contactSource,
            boolean initiatedLocally, boolean isVideoCall) {
        this.context = context;
        this.peerUid = peerUid;
        this.displayName = displayName;
        this.contactSource = contactSource;
        this.initiatedLocally = initiatedLocally;
        this.isVideoCall = isVideoCall;
    }

    @Override
    public void run() {
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the stored context need not be an activity.
            Intent intent = new Intent(context, NativeRtcCallActivity.class)
                    .putExtra("peer_uid", peerUid)
                    .putExtra("display_name", displayName)
                    .putExtra("contact_source", contactSource)
                    .putExtra("initiated_locally", initiatedLocally)
                    .putExtra("is_video_call", isVideoCall)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityLauncher.launch(context, intent);
            // If building the intent or launching it throws, this marker is not ended.
            LoggingController.getPerformanceLogger().markerEnd(602419350, (short) 2);
        } finally {
            // It is cleared in finally, so it is reset even when building or launching the intent
            // throws.
            NativeRtcCallActivity.callStarted = false;
        }
    }
}

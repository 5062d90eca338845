package X;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;

/**
 * Tells the call page when the screen goes on or off: from the system's broadcasts, and from a
 * timer (ScreenStateTimerTask) that checks the screen in case a broadcast is missed.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {
    public final Context context;
    public Timer timer;
    private Boolean screenOn;

    public ScreenStateReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update(Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
    }

    /** Reads the screen's state now; any thread. */
    public void check() {
        PowerManager power = context.getSystemService(PowerManager.class);
        if (power != null) {
            update(power.isInteractive());
        }
    }

    private synchronized void update(boolean on) {
        if (screenOn != null && screenOn == on) {
            return;
        }
        screenOn = on;
        TaskRunners.main.post(() -> {
            try {
                WebMessageSender.send(WebCallSession.webView, WebMessageSender.build(MessageType.SCREEN_STATE,
                        new JSONObject().put("screen_on", on)));
            } catch (JSONException e) {
                ErrorReporter.logError(e);
            }
        });
    }
}

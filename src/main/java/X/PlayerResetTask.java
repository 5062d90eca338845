package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Rebuilds a view's player when it asked for a reset, on the main thread, and puts the new
 * player's view in place.
 */
public final class PlayerResetTask implements Runnable {
    private final FbVideoView view;

    public PlayerResetTask(FbVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            reset();
        } else {
            MainThread.post(this::reset);
        }
    }

    private void reset() {
        if (view.recreatePlayer()) {
            view.onPlayerCreated();
        }
    }
}

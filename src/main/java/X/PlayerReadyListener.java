package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Runs a view's deferred player reset once the player settings are ready.
 */
public final class PlayerReadyListener {
    private final FbVideoView view;

    public PlayerReadyListener(FbVideoView view) {
        this.view = view;
    }

    public void onReady() {
        view.maybeRunDeferredPlayback();
    }
}

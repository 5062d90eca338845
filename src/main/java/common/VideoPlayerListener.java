/*
 * Forwards a player's callbacks to the flattened video view it was built with. Playing and paused
 * go to the view's own handlers. Completion is logged and then the view's controls are redrawn.
 * Preparation only redraws the controls. Errors are logged.
 */
package common;

import com.facebook.lite.widget.FbFlattenedVideoView;

/**
 * Hands a player's events to its flattened video view.
 */
public final class VideoPlayerListener implements PlayerListener {
    private final FbFlattenedVideoView view;

    public VideoPlayerListener(FbFlattenedVideoView view) {
        this.view = view;
    }

    @Override
    public void onPlaying(long positionMs) {
        view.onPlaying(positionMs);
    }

    @Override
    public void onPaused(long positionMs, long interval, int reason) {
        view.handlePaused(positionMs, interval, reason);
    }

    @Override
    public void onCompleted(long elapsedMs, int reason) {
        FbFlattenedVideoView.logEnded(view, elapsedMs, reason);
        view.updateViews();
    }

    @Override
    public void onPrepared() {
        view.updateViews();
    }

    @Override
    public void onError(String message) {
        view.logError(message);
    }
}

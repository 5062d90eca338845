package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Shows a view's end-of-video buttons when its video completes. kind tells the end screen's
 * listeners apart in the logs.
 */
public final class EndOfVideoShownListener implements VideoEventListener {
    private final FbVideoView view;
    public final int kind;

    public EndOfVideoShownListener(FbVideoView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onVideoEvent(VideoInfoProvider video, VideoEvent event) {
        if (event != VideoEvent.COMPLETED) {
            return;
        }
        EndOfVideoView endOfVideoView = view.viewHolder.endOfVideoView;
        if (endOfVideoView != null && endOfVideoView.visible) {
            view.post(() -> endOfVideoView.container.setVisibility(0));
        }
        if (view.hasEndCta) {
            view.setEndOfVideoVisibility(0);
        }
        if (view.hasSecondaryCta) {
            view.setEndOfVideoSecondaryVisibility(0);
        }
    }
}

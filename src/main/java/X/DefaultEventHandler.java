package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * A view's own reaction to its events: an ended video replays when auto replay is on, else the
 * controls show; a pause shows the controls too.
 */
public final class DefaultEventHandler implements VideoEventListener {
    public final VideoExtraConfig extraConfig;
    private final FbVideoView view;

    public DefaultEventHandler(VideoExtraConfig extraConfig, FbVideoView view) {
        this.extraConfig = extraConfig;
        this.view = view;
    }

    @Override
    public void onVideoEvent(VideoInfoProvider video, VideoEvent event) {
        if (event == VideoEvent.COMPLETED) {
            if (view.viewHolder.midVideoState.autoReplay) {
                view.player.seekTo(0);
                view.player.start();
            } else {
                view.setControlsVisibility(0, true);
            }
        } else if (event == VideoEvent.PAUSED) {
            view.setControlsVisibility(0, true);
        }
    }
}

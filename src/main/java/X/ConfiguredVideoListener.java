package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Runs a view's threshold action: each start counts toward the global threshold, and a
 * completed video triggers it once for that video.
 */
public final class ConfiguredVideoListener implements VideoEventListener {
    public final VideoExtraConfig extraConfig;
    private final FbVideoView view;

    public ConfiguredVideoListener(VideoExtraConfig extraConfig, FbVideoView view) {
        this.extraConfig = extraConfig;
        this.view = view;
    }

    @Override
    public void onVideoEvent(VideoInfoProvider video, VideoEvent event) {
        if (event == VideoEvent.STARTED_PLAYING) {
            view.maybeTriggerThresholdAction(false);
        } else if (event == VideoEvent.COMPLETED) {
            view.maybeTriggerThresholdAction(true);
        }
    }
}

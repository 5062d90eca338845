package X;

import com.facebook.lite.widget.video.FbVideoView;

/**
 * Watches one video view: attached to it, and told of its seeks and progress.
 */
public interface VideoObserver extends LiteVideoObserver {
    void attach(FbVideoView view);

    void onProgressChanged(int progressMs);

    void onSeekBarStartTracking();

    void onSeekCommitted();

    void onSeekTo(int positionMs);
}

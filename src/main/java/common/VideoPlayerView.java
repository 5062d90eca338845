/*
 * Playback control for a flattened video view. It adds to MediaController's controls the prepared
 * state, a real-time position, the source uri with its server and video id, listener hookup and
 * volume.
 */
package common;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;

/**
 * A player view a flattened video view drives.
 */
public interface VideoPlayerView extends MediaController.MediaPlayerControl {
    boolean isPrepared();

    long getRealTimeCurrentPosition();

    void setVideoUri(Uri uri, String server, String videoId);

    Uri getRemoteVideoUri();

    View getView();

    void setPlayerListener(PlayerListener listener, PlaybackStateMachine stateMachine);

    void setVolume(float volume);

    void setMediaController(MediaController controller);
}

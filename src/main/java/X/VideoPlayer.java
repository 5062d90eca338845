package X;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * A video player view. The abstract methods are the player proper (SurfaceViewVideoPlayer plays
 * through Android's MediaPlayer); the defaults give the video views' API on top of them.
 */
public interface VideoPlayer extends BasicVideoPlayer, MediaController.MediaPlayerControl {
    void release();

    void onVideoSizeChanged(int width, int height);

    void setListeners(VideoListener videoListener, PlaybackCallback playbackCallback);

    void setDataSource(Uri remoteUri, String playbackServer);

    void play(String remoteUrl, String remoteServer, long startPositionMs, VideoFormat preferredQuality,
            int videoWidth, int videoHeight, int videoBitrate, boolean isVideoSpherical,
            int trayDownloadPriorityLevel, boolean endToEndTest, PlaybackSource playbackSource,
            VideoSessionCallback videoSessionCallback, int playbackSession);

    boolean isMediaPlayerReady();

    long getRealTimeCurrentPosition();

    Uri getRemoteVideoUri();

    VideoServer getVideoServer();

    View getView();

    void setPlayPauseListener(PlayPauseListener playPauseListener);

    void setVolume(float volume);

    void setMediaController(MediaController controller);

    /**
     * Routes the player's events to a video view's callback; completion is taken from the
     * VideoView the player is.
     */
    default void setCallbacks(PlayerCallback callback, PlaybackStateMachine stateMachine) {
        callback.stateMachine = stateMachine;
        setListeners(new VideoListener(callback), callback);
        View view = getView();
        if (view instanceof VideoView) {
            ((VideoView) view).setOnCompletionListener(mediaPlayer -> callback.onCompletion());
        }
    }

    @Override
    default boolean isReady() {
        return isMediaPlayerReady();
    }

    @Override
    default long getPositionMs() {
        return getRealTimeCurrentPosition();
    }

    /** The stream type is fixed by the MediaPlayer (music); only the volume applies. */
    default void setVolume(float volume, int streamType) {
        setVolume(volume);
    }

    default Uri getVideoUri() {
        return getRemoteVideoUri();
    }

    default void seekWithRequest(SeekRequest request) {
        seekTo(request.positionMs);
    }

    /** MediaPlayer always renders the audio track; sound off is volume 0. */
    default boolean isAudioEnabled() {
        return true;
    }

    default PlayerVersion getPlayerVersion() {
        return PlayerVersion.SURFACE_VIEW;
    }

    /** Progressive sources carry one audio track: there is no other type to pick. */
    default void setAudioType(String audioType) {
    }

    /** Progressive sources carry one audio track: there is no other language to pick. */
    default void setAudioLocale(String locale) {
    }

    /** Progressive sources come in one resolution: there is no other to pick. */
    default void setVideoResolution(String resolution) {
    }

    default boolean hasVideoTrack() {
        return isMediaPlayerReady();
    }

    default boolean hasAudioTrack() {
        return isMediaPlayerReady();
    }

    /** The MediaPlayer plays on whatever share of the view shows; nothing to adapt. */
    default void updateViewability(float viewability, float threshold) {
    }

    /** The player's state now; A0J is whether it is prepared and can seek. */
    default _1He ANC() {
        _1He state = new _1He();
        state.A0J = isMediaPlayerReady();
        return state;
    }
}

package com.facebook.lite.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import common.ClientLogger;
import common.EntryPoint;
import common.PlaybackMonitor;
import common.PlaybackReason;
import common.PlaybackState;
import common.PlayerVersion;
import common.PopupVideoPlayer;
import common.SettingsStore;
import common.StreamingType;
import common.VideoAnalytics;
import common.VideoSessionInfo;
import common.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A video view playing one video in a MediaPlayer view held in videoContainer. It keeps the
 * video's session for logging: progress reports when playback stops, and state changes. With
 * autoPlay, a prepared video starts at once.
 */
public abstract class FbVideoView extends FrameLayout {
    public final PopupVideoPlayer videoPlayer;
    public final FrameLayout videoContainer;
    public final PlaybackMonitor playbackMonitor = new PlaybackMonitor();
    public boolean autoPlay;
    public boolean controlsEnabled = true;
    public boolean shown;
    public String videoId;
    public EntryPoint videoEntryPoint = EntryPoint.UNKNOWN;
    public StreamingType streamingType = StreamingType.PROGRESSIVE_DOWNLOAD;
    public VideoSessionInfo sessionInfo;
    /** The position playback last started from, in ms. */
    public volatile long positionMs;
    private ClientLogger clientLogger;
    private MediaController mediaController;
    private final Rect visibleRect = new Rect();

    public FbVideoView(Context context) {
        this(context, null);
    }

    public FbVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FbVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoContainer = new FrameLayout(context);
        videoPlayer = new PopupVideoPlayer(context, this);
        videoContainer.addView(videoPlayer, new FrameLayout.LayoutParams(-1, -1, 17));
        addView(videoContainer, new FrameLayout.LayoutParams(-1, -1));
        setupGestureDetector(context);
    }

    /** The video stopped after millisecond ms of playing, at playbackPosition. */
    public void onPlaybackStopped(long millisecond, int playbackPosition) {
        logVideoProgress(millisecond, playbackPosition);
        logStateChange(PlaybackState.PAUSED, PlaybackReason.USER_INITIATED);
    }

    public void onVideoPrepared() {
        if (autoPlay) {
            videoPlayer.start();
        }
    }

    public void logVideoProgress(long currentTime, int state) {
        prepareLogging();
        VideoAnalytics.logSession(sessionInfo);
        if (sessionInfo != null) {
            sessionInfo.reportProgress(positionMs / 1000.0f, videoPlayer.getDuration() / 1000.0f,
                    currentTime / 1000.0f, state, streamingType.value, null, getViewabilityIfRequired());
        }
    }

    /** Makes sure the analytics log has the app context before a video logs. */
    public static void prepareLogging() {
        ViewUtils.getApplicationContext();
    }

    public void setAudio(boolean soundOn, float volume) {
        videoPlayer.setVolume(soundOn ? volume : 0.0f);
    }

    /** Stops the player and reports the stop with how long the video played. */
    public void stopPlayback() {
        int position = videoPlayer.getCurrentPosition();
        playbackMonitor.stop();
        videoPlayer.stopPlayback();
        onPlaybackStopped(playbackMonitor.getPlayedMs(), position);
    }

    public abstract void setupGestureDetector(Context context);

    /** Shows the media controls for 3 s, when controls are enabled. */
    public void showControls() {
        if (!controlsEnabled) {
            return;
        }
        if (mediaController == null) {
            mediaController = new MediaController(getContext());
            mediaController.setAnchorView(videoContainer);
            mediaController.setMediaPlayer(videoPlayer);
            videoPlayer.setMediaController(mediaController);
        }
        mediaController.show(3000);
    }

    public void setClientLogger(ClientLogger clientLogger) {
        this.clientLogger = clientLogger;
    }

    public void logStateChange(PlaybackState state, PlaybackReason reason) {
        ClientLogger logger = clientLogger;
        if (logger != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("video_id", videoId);
            params.put("state", state.name());
            params.put("reason", reason.name());
            params.put("position_ms", videoPlayer.getCurrentPosition());
            logger.log("video_state_change", params);
        }
    }

    /** The share of the view on screen (0 to 1) when viewability is logged, else -1. */
    public float getViewabilityIfRequired() {
        if (!SettingsStore.getBoolean(ViewUtils.getApplicationContext(), "video_log_viewability", false)) {
            return -1.0f;
        }
        int area = videoContainer.getWidth() * videoContainer.getHeight();
        if (area <= 0 || !videoContainer.getGlobalVisibleRect(visibleRect)) {
            return 0.0f;
        }
        return Math.min(1.0f, (float) (visibleRect.width() * visibleRect.height()) / area);
    }

    public PlayerVersion getPlayerVersion() {
        return PlayerVersion.SURFACE;
    }
}

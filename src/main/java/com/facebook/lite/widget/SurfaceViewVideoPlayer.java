/*
 * Android VideoView that implements the app's VideoPlayer interface. play hands the remote URL to
 * a VideoProxy, either directly or through a PlayTask on a background executor when the playback
 * source uses the background proxy. It records the URL, source and session afterwards. start and
 * pause wrap the VideoView calls with play/pause listener notifications and, when playback logging
 * is on, video listener events. The mediaPlayer field is cleared by stopPlayback, and by play for
 * background-proxy sources, and isMediaPlayerReady reports whether it is set. release stops
 * playback, posted to the main thread when a flag says so, and then releases the proxy.
 */
package com.facebook.lite.widget;

import X.DownloadType;
import X.ErrorListenerWrapper;
import X.ExecutorHolder;
import X.MainThreadExecutor;
import X.PauseReason;
import X.PlayErrorCallback;
import X.PlayPauseListener;
import X.PlayTask;
import X.PlaybackCallback;
import X.PlaybackSource;
import X.PreparedListenerWrapper;
import X.StopTask;
import X.VideoFlags;
import X.VideoFormat;
import X.VideoListener;
import X.VideoPlayer;
import X.VideoProxy;
import X.VideoServer;
import X.VideoSessionCallback;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.VideoView;

public class SurfaceViewVideoPlayer extends VideoView implements VideoPlayer {

  public static final String TAG = "SurfaceViewVideoPlayer";

  public final MainThreadExecutor mainThread = MainThreadExecutor.instance;
  /**
   * Each of the three constructors creates its own proxy. It is shared by play, setListeners,
   * getRemoteVideoUri, getVideoServer and release.
   */
  public final VideoProxy videoProxy;

  public int playbackSession;
  public PlaybackSource playbackSource;
  /**
   * Last requested volume. start applies it again after super.start, because setVolume only
   * reaches a MediaPlayer that is already playing.
   */
  private float volume;
  /**
   * A null value makes isMediaPlayerReady return false. It is cleared by stopPlayback, and by play
   * for background-proxy sources.
   */
  public MediaPlayer mediaPlayer;
  private PlayPauseListener playPauseListener;
  private VideoListener videoListener;
  public String videoUrl;
  public Uri videoUri;

  public SurfaceViewVideoPlayer(Context context) {
    super(context);
    videoProxy = new VideoProxy(context);
  }

  public SurfaceViewVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    videoProxy = new VideoProxy(context);
  }

  public SurfaceViewVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    videoProxy = new VideoProxy(context);
  }

  @Override
  public final void release() {
    // With the flag set, stopping is posted as a StopTask, so the proxy below may be released
    // before playback actually stops.
    if (VideoFlags.stopPlaybackOnMainThread) {
      MainThreadExecutor.instance.post(new StopTask(this));
    } else {
      stopPlayback();
    }
    videoProxy.release();
  }

  @Override
  public final void onVideoSizeChanged(int width, int height) {
  }

  @Override
  public final void setListeners(VideoListener videoListener, PlaybackCallback playbackCallback) {
    this.videoListener = videoListener;
    videoProxy.playbackCallback = playbackCallback;
    // The error wrapper gets both the video listener and the playback callback. The prepared
    // listener goes through the private overload, which wraps videoListener in a
    // PreparedListenerWrapper.
    setOnErrorListener(new ErrorListenerWrapper(this, videoListener, playbackCallback));
    setOnPreparedListener(videoListener);
  }

  @Override
  public final void setDataSource(Uri remoteUri, String playbackServer) {
    // playbackServer is ignored; only the URI reaches VideoView, and the override of setVideoURI
    // also stores it in videoUri.
    setVideoURI(remoteUri);
  }

  @Override
  public final void play(
      String remoteUrl,
      String remoteServer,
      long startPositionMs,
      VideoFormat preferredQuality,
      int videoWidth,
      int videoHeight,
      int videoBitrate,
      boolean isVideoSpherical,
      int trayDownloadPriorityLevel,
      boolean endToEndTest,
      PlaybackSource playbackSource,
      VideoSessionCallback videoSessionCallback,
      int playbackSession) {
    // Clears the URI of any earlier play; it is set again only when setVideoURI runs.
    videoUri = null;
    // Background-proxy sources drop the media player up front, so isMediaPlayerReady returns false
    // until it is set again.
    if (VideoFlags.usesBackgroundProxy(playbackSource)) {
      mediaPlayer = null;
    }
    PlayErrorCallback playErrorCallback =
        new PlayErrorCallback(this, remoteUrl, videoSessionCallback);
    // The same flag picks the path: a PlayTask with every argument plus the error callback on the
    // background executor, or a direct call to videoProxy.play on the current thread.
    if (VideoFlags.usesBackgroundProxy(playbackSource)) {
      ExecutorHolder.backgroundExecutor.execute(
          new PlayTask(
              this,
              remoteUrl,
              remoteServer,
              startPositionMs,
              preferredQuality,
              videoWidth,
              videoHeight,
              videoBitrate,
              isVideoSpherical,
              trayDownloadPriorityLevel,
              endToEndTest,
              playbackSource,
              playbackSession,
              playErrorCallback));
    } else {
      videoProxy.play(remoteUrl,
          remoteServer,
          startPositionMs,
          preferredQuality,
          videoWidth,
          videoHeight,
          videoBitrate,
          isVideoSpherical,
          trayDownloadPriorityLevel,
          endToEndTest,
          playbackSource,
          playbackSession,
          playErrorCallback);
    }
    videoUrl = remoteUrl;
    this.playbackSource = playbackSource;
    this.playbackSession = playbackSession;
  }

  @Override
  public final boolean isMediaPlayerReady() {
    return (mediaPlayer != null);
  }

  @Override
  public long getRealTimeCurrentPosition() {
    // Returns VideoView's current position in milliseconds, widened to a long.
    return super.getCurrentPosition();
  }

  @Override
  public Uri getRemoteVideoUri() {
    VideoServer videoServer = videoProxy.videoServer;
    // Null while the proxy has no video server; otherwise the server's url string is parsed as a
    // Uri.
    return videoServer == null ? null : Uri.parse(videoServer.url);
  }

  @Override
  public VideoServer getVideoServer() {
    return videoProxy.videoServer;
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public final void pause() {
    // VideoView pauses first. The controller then records a USER_INITIATED pause, and the logged
    // position is read after pausing.
    super.pause();
    if (playPauseListener != null) {
      playPauseListener.controller.setPausedState(PauseReason.USER_INITIATED);
    }
    // Logging needs both the flag and a video listener supplied through setListeners.
    if (VideoFlags.isPlaybackLoggingEnabled() && videoListener != null) {
      videoListener.onPlaybackPaused(
          getCurrentPosition(), DownloadType.PROGRESSIVE_DOWNLOAD);
    }
  }

  private void setOnPreparedListener(VideoListener videoListener) {
    setOnPreparedListener(new PreparedListenerWrapper(this, videoListener));
  }

  @Override
  public void setPlayPauseListener(PlayPauseListener playPauseListener) {
    this.playPauseListener = playPauseListener;
  }

  @Override
  public void setVideoURI(Uri uri) {
    super.setVideoURI(uri);
    videoUri = uri;
  }

  @Override
  public void setVolume(float volume) {
    try {
      this.volume = volume;
      // The volume is applied equally to left and right, and only to a playing MediaPlayer;
      // otherwise it is just stored for start. An IllegalStateException from isPlaying or
      // setVolume is logged, not thrown.
      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        mediaPlayer.setVolume(volume, volume);
      }
    } catch (IllegalStateException illegalStateException) {
      Log.e(TAG, "Exception while setting volume", illegalStateException);
    }
  }

  @Override
  public final void start() {
    if (playPauseListener != null) {
      playPauseListener.controller.onStartRequested();
    }
    // The video listener's controller is told about the start request only when logging is on and
    // playback is not already running, so a start call while already playing marks no new request.
    if (VideoFlags.isPlaybackLoggingEnabled() && videoListener != null && !isPlaying()) {
      videoListener.controller.playRequested = true;
      videoListener.controller.onStartRequested();
    }
    // After super.start, the stored volume is applied again and listeners get the current
    // position. The start event is logged only if isPlaying is true at that moment.
    super.start();
    setVolume(volume);
    if (playPauseListener != null) {
      playPauseListener.onStarted(getCurrentPosition());
    }
    if (VideoFlags.isPlaybackLoggingEnabled() && videoListener != null && isPlaying()) {
      videoListener.onPlaybackStarted(
          getCurrentPosition(), DownloadType.PROGRESSIVE_DOWNLOAD);
    }
  }

  @Override
  public final void stopPlayback() {
    // Clearing the field first makes isMediaPlayerReady false before VideoView stops.
    mediaPlayer = null;
    super.stopPlayback();
  }
}

package com.facebook.lite.widget.video;

import X.PlaybackReason;
import X.PlayerFormat;
import X.RequestedPlayingState;
import X.VideoExtraConfig;
import X._0Gl;
import X._18z;
import X._1TS;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.brileza.common.xmob.ui.WindowManager;
import com.facebook.lite.R;
import com.facebook.redex.KindedClickListener;

import shared.OrientationController;
import shared.OverlayConfig;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The full-screen video view. The activity saves its position (A04) and playing state (A09) when
 * it pauses and restores them when it resumes; autoPlay starts playback once the video is
 * prepared. A tap shows or hides the controls, which hide again 3000 ms after a resume unless
 * pinned (while touch exploration is on).
 */
public class FBFullScreenVideoView extends FbVideoView implements _1TS, _18z {
    private static final long CONTROLS_VISIBLE_MS = 3000L;

    /** Whether a full-screen video view is attached now. */
    public static volatile boolean initialState;

    public boolean autoPlay = true;
    /** The position saved when the activity paused, in ms (at least 1 once saved). */
    public int A04;
    /** Whether the video was playing when the activity paused. */
    public boolean A09;
    public OverlayConfig overlayConfig;
    public final AtomicBoolean controlsPinned = new AtomicBoolean(false);
    /** The task that hides the controls after a resume (not FbVideoView's 30-minute timeout). */
    public final AtomicReference<Runnable> hideControlsTask = new AtomicReference<>();
    public VideoExtraConfig extraConfig = new VideoExtraConfig(false);
    public boolean secondaryChannelLoggingEnabled;
    private GestureDetector gestureDetector;

    public FBFullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr, int layoutResId) {
        super(context, attrs, defStyleAttr, layoutResId);
        AccessibilityManager accessibility = (AccessibilityManager) context.getSystemService("accessibility");
        controlsPinned.set(accessibility != null && accessibility.isTouchExplorationEnabled());
        hideControlsTask.set(() -> setControlsVisibility(4, false));
        viewBinder.skipBackwardIcon.setOnClickListener(new KindedClickListener(11, this));
        viewBinder.skipForwardIcon.setOnClickListener(new KindedClickListener(12, this));
        viewBinder.videoPlayIcon.setOnClickListener(new KindedClickListener(9, this));
        // The overlay's own action, and the audio-only action on the sound icon.
        viewBinder.overlayBackgroundView.setOnClickListener(new KindedClickListener(13, this));
        viewBinder.soundImageView.setOnClickListener(new KindedClickListener(10, this));
        // Full screen here is landscape (setLandscapeLayout): both icons turn the activity.
        KindedClickListener turn = new KindedClickListener(14, new OrientationController((Activity) context));
        viewBinder.orientationIconImageView.setOnClickListener(turn);
        viewBinder.videoFullScreenIcon.setOnClickListener(turn);
        getInlineSeekBar().setOnSeekBarChangeListener(seekBarListener);
        setupMediaControllerIfDoesntExist(context);
        onPlayerCreated();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initialState = true;
        post(attachTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(attachTask);
        detachTask.run();
        initialState = false;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setupGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if (showControlsOnTap) {
                    boolean shown = viewBinder.videoPlayerControls.getVisibility() == 0;
                    setControlsVisibility(shown ? 4 : 0, true);
                }
                return true;
            }
        });
    }

    @Override
    public boolean A0q() {
        return isPlayingOrPending();
    }

    /** Pauses, keeping the position for A1C. */
    @Override
    public void AkP() {
        pendingSeekPos = player.getCurrentPosition();
        pausePlayback();
    }

    /** Seeks to positionMs (when not negative) and, with resume, plays from there. */
    @Override
    public void A1C(int positionMs, boolean fromUser, boolean resume) {
        if (positionMs >= 0 && !isLive) {
            player.seekTo(positionMs);
        }
        pendingSeekPos = -1;
        if (resume) {
            setRequestedPlayingState(viewHolder.playbackState.isEnded() ? RequestedPlayingState.UNPAUSED
                    : RequestedPlayingState.STARTED,
                    fromUser ? PlaybackReason.USER_INITIATED : PlaybackReason.AUTOPLAY);
            player.start();
        }
    }

    @Override
    public String getVideoId() {
        return (String) videoIdRef.get();
    }

    @Override
    public VideoExtraConfig getExtraConfig() {
        return extraConfig;
    }

    @Override
    public String getPlayerOrigin() {
        return playerOrigin;
    }

    @Override
    public short getTtiPhase() {
        return -1;
    }

    /** The share of the view's area on screen. */
    @Override
    public float getViewability() {
        int area = getWidth() * getHeight();
        if (area <= 0 || !getGlobalVisibleRect(visibleRect)) {
            return 0.0f;
        }
        return Math.min(1.0f, (float) (visibleRect.width() * visibleRect.height()) / area);
    }

    /** The play icon follows the state; the loading bar shows while a play request waits. */
    @Override
    public void onSurfaceReady() {
        post(() -> {
            boolean playing = player.isPlaying();
            viewBinder.videoPlayIcon.setImageResource(playing ? R.drawable.video_pause_icon : R.drawable.video_play_icon);
            viewBinder.loadingBar.setVisibility(isPlayRequested && !playing ? 0 : 4);
        });
    }

    /** Puts the current player's view in the video container. */
    @Override
    public void onPlayerCreated() {
        FrameLayout container = viewBinder.videoView;
        container.removeAllViews();
        View playerView = player.getView();
        if (playerView.getParent() == null) {
            container.addView(playerView, new FrameLayout.LayoutParams(-1, -1, 17));
        }
    }

    @Override
    public void onPlayerReleased() {
        viewBinder.videoView.removeAllViews();
    }

    @Override
    public void onVideoCompleted() {
        A04 = 0;
        A09 = false;
        applyKeepScreenOn(false);
        onSurfaceReady();
    }

    @Override
    public void hideVideoOverlay() {
        overlayConfig = null;
        viewBinder.overlayBackgroundView.setVisibility(8);
    }

    @Override
    public void onSeekBarUpdated() {
        int position = player.getCurrentPosition();
        getInlineSeekBar().setProgress(position);
        updateSeekProgress(position);
    }

    /** Sizes the seek bar, restores the saved position and starts when autoPlay is on. */
    @Override
    public void onPreparedFromMediaPlayer(MediaPlayer mediaPlayer) {
        getInlineSeekBar().setMax(player.getDuration());
        int position = restoreSavedPosition(extraConfig);
        updateSeekProgress(position);
        viewBinder.loadingBar.setVisibility(4);
        if (autoPlay) {
            applyKeepScreenOn(true);
            player.start();
        }
    }

    @Override
    public boolean isFullscreenMode() {
        return true;
    }

    @Override
    public boolean isPlayerHidden() {
        return getVisibility() != 0 || player.getView().getVisibility() != 0;
    }

    @Override
    public boolean isFullscreen() {
        return true;
    }

    @Override
    public boolean getOrientationChangeEnabled() {
        return true;
    }

    @Override
    public PlayerFormat getPlayerFormat() {
        return PlayerFormat.FULL_SCREEN;
    }

    /** The screen on top of the app's window, which the view covers; -1 without one. */
    @Override
    public int getScreenId() {
        WindowManager windowManager = _0Gl.instance.A0K;
        return windowManager != null ? windowManager.A0s.A02() : -1;
    }

    @Override
    public long getSeekBarVisibleMS() {
        return CONTROLS_VISIBLE_MS;
    }

    @Override
    public String getTrackingCode() {
        return Short.toString(trackingId);
    }

    @Override
    public void setIsSecondaryChannelLoggingEnabled(boolean enabled) {
        secondaryChannelLoggingEnabled = enabled;
    }

    /** Landscape hides the header so the video takes the whole screen. */
    @Override
    public void setLandscapeLayout(boolean landscape) {
        viewBinder.immersiveHeader.setVisibility(landscape ? 8 : 0);
        requestLayout();
    }
}

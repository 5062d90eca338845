/*
 * Plays a video in a floating window that the WindowManager adds over other content, rather than
 * inside this view's own parent. playVideo sets up the logging session, pulls videoContainer out
 * of this view, sizes it from the aspect ratio and adds or updates its window. It also creates a
 * play button in a second window, once, and gives both windows one drag listener. onVideoPrepared
 * then resumes, or stays paused, at the stored position. The static helpers act on a given
 * instance to hide the popup, hide the button or re-centre it. popupVideoShowing is mirrored into
 * PopupVideoTracker.
 */
package com.facebook.lite.widget;

import com.facebook.lite.R;

import common.PlaybackReason;
import common.VideoTrigger;
import common.PlaybackState;
import common.VideoSessionInfo;
import common.VideoSourceResolver;
import common.PlatformChecks;
import common.PopupVideoTracker;
import common.ViewUtils;
import common.DeviceInfo;
import common.DragTouchListener;
import common.VideoPreparedListener;
import common.VideoAnalytics;
import common.AttachStateHelper;
import common.ClientLogger;
import common.StreamingType;
import common.EntryPoint;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

public class FBPopupVideoView extends FbVideoView {
    /**
     * Read once from the system resources when the class loads, so later rotation or display
     * changes do not update them.
     */
    public static final int SCREEN_HEIGHT;
    public static final int SCREEN_WIDTH;
    private double aspectRatio;
    private final int defaultPopUpSize;
    private int duration;
    private int lastPlayedMillisecond;
    public boolean paused;
    private ImageView playButtonView;
    public final int popUpOffSet;
    public boolean popupVideoShowing;
    public final WindowManager windowManager;

    static {
        SCREEN_HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;
        SCREEN_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public FBPopupVideoView(Context context) {
        super(context);
        this.defaultPopUpSize = DeviceInfo.getMinDimension();
        this.lastPlayedMillisecond = 0;
        this.duration = 0;
        // Equals the device's smallest dimension plus the same 20-pixel margin that the window
        // layout params use.
        this.popUpOffSet = this.defaultPopUpSize + 20;
        this.windowManager = (WindowManager) getContext().getSystemService("window");
        initPopupPlayer();
    }

    public FBPopupVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.defaultPopUpSize = DeviceInfo.getMinDimension();
        this.lastPlayedMillisecond = 0;
        this.duration = 0;
        this.popUpOffSet = this.defaultPopUpSize + 20;
        this.windowManager = (WindowManager) getContext().getSystemService("window");
        initPopupPlayer();
    }

    public FBPopupVideoView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.defaultPopUpSize = DeviceInfo.getMinDimension();
        this.lastPlayedMillisecond = 0;
        this.duration = 0;
        this.popUpOffSet = this.defaultPopUpSize + 20;
        this.windowManager = (WindowManager) getContext().getSystemService("window");
        initPopupPlayer();
    }

    private void initPopupPlayer() {
        // autoPlay starts true, but playVideo overwrites it with its own argument as its last
        // step.
        this.videoPlayer.setPopupMode(true);
        this.autoPlay = true;
        this.controlsEnabled = false;
    }

    @Override
    public final void onPlaybackStopped(long millisecond, int playbackPosition) {
        // The button and container are hidden and the showing flag cleared before the base class
        // handles the stop.
        if (this.playButtonView != null) {
            this.playButtonView.setVisibility(8);
        }
        this.videoContainer.setVisibility(8);
        setIsPopupVideoShowing(false);
        super.onPlaybackStopped(millisecond, playbackPosition);
    }

    @Override
    public final void onVideoPrepared() {
        // Does nothing unless autoPlay is set. When paused it seeks to the stored position, or to
        // 1 if that is 0 (0 seeks to 1, 4500 seeks to 4500), then pauses. Otherwise it seeks to
        // the stored position and starts.
        boolean hasLastPosition = true;
        setAudio(true, 1.0f);
        // Cached here because logVideoProgress reports it.
        this.duration = this.videoPlayer.getDuration();
        if (!PlatformChecks.isPlaybackLimited()) {
            this.videoPlayer.setListener(new VideoPreparedListener(this));
        }
        if (this.autoPlay) {
            if (this.paused) {
                if (this.lastPlayedMillisecond == 0) {
                    hasLastPosition = false;
                }
                this.videoPlayer.seekTo(hasLastPosition ? this.lastPlayedMillisecond : 1);
                this.videoPlayer.pause();
                return;
            }
            this.videoPlayer.seekTo(this.lastPlayedMillisecond);
            this.videoPlayer.start();
        }
    }

    @Override
    public final void logVideoProgress(long currentTime, int state) {
        FbVideoView.prepareLogging();
        VideoAnalytics.logSession(this.sessionInfo);
        String server = this.videoPlayer.getVideoUri() != null ? this.videoPlayer.getVideoUri().getHost() : null;
        // Every time value goes from milliseconds to seconds, e.g. positionMs 2500 gives 2.5. The
        // server is the video URI's host, or null if no URI is set.
        this.sessionInfo.reportProgress(this.positionMs / 1000.0f, this.duration / 1000.0f, currentTime / 1000.0f, state, this.streamingType.value, server, getViewabilityIfRequired());
    }

    public static void hidePopup(FBPopupVideoView view) {
        if (view.playButtonView != null) {
            view.playButtonView.setVisibility(8);
        }
        // The views are hidden but stay added to the WindowManager, so the attach check in a later
        // playVideo picks updateViewLayout.
        view.stopPlayback();
        view.videoContainer.setVisibility(8);
        view.setIsPopupVideoShowing(false);
    }

    @Override
    public void setupGestureDetector(Context context) {
    }

    @Override
    public final void showControls() {
    }

    public final void playVideo(String videoUrl, double aspectRatio, int lastPlayedMillisecond, String videoId, long clientCEL, ClientLogger logger, int bitrateKbps, int bitrateKbps2, int bitrateKpbs, boolean autoPlay, boolean enableLooping, int size, boolean prefetch, String entryPoint, String entryPointHelp) {
        this.videoId = videoId;
        setClientLogger(logger);
        this.videoEntryPoint = VideoSourceResolver.resolve(entryPointHelp, EntryPoint.WATCH_AND_GO);
        this.streamingType = StreamingType.PROGRESSIVE_DOWNLOAD;
        this.sessionInfo = new VideoSessionInfo(videoId, entryPoint, entryPointHelp, VideoTrigger.USER_INITIATED, this.videoEntryPoint, getPlayerVersion(), false);
        this.playbackMonitor.reset();
        if (ViewUtils.shouldShow(videoId)) {
            setVisibility(0);
            this.shown = true;
        }
        this.videoPlayer.setUpSession(videoId, videoUrl, clientCEL, logger, bitrateKbps, bitrateKbps2, bitrateKpbs, enableLooping, size, prefetch, this.videoEntryPoint, this.sessionInfo, -1);
        logStateChange(PlaybackState.STARTED, PlaybackReason.USER_INITIATED);
        // Must be set before the two layout-param calls below, since getPopUpSize reads it.
        this.aspectRatio = aspectRatio;
        WindowManager.LayoutParams videoViewLayoutParams = getInitVideoViewLayoutParams();
        WindowManager.LayoutParams windowLayoutParams = getInitWindowLayoutParams();
        // The container has to be detached from this view before the WindowManager can take it as
        // its own window.
        if (this.videoContainer.getParent() == this) {
            ((ViewGroup) this.videoContainer.getParent()).removeView(this.videoContainer);
        }
        this.videoContainer.setVisibility(0);
        this.videoContainer.setLayoutParams(videoViewLayoutParams);
        this.videoPlayer.setVideoUri(Uri.parse(videoUrl), this.videoId);
        setLastPlayedMillisecond(lastPlayedMillisecond);
        View view = this.videoContainer;
        boolean attached;
        if (view != null) {
            // On API 22+ the helper checks window attachment; older versions treat any parent as
            // attached. The result decides between addView and updateViewLayout, so repeated calls
            // reuse the window.
            attached = Build.VERSION.SDK_INT >= 22 ? AttachStateHelper.impl.isAttachedToWindow(view) : view.getParent() != null;
        } else {
            attached = false;
        }
        if (!attached) {
            this.windowManager.addView(this.videoContainer, windowLayoutParams);
        } else {
            this.windowManager.updateViewLayout(this.videoContainer, windowLayoutParams);
        }
        setIsPopupVideoShowing(true);
        // On the first call the button is inflated into this view, detached, and given its own
        // window; later calls only hide it.
        if (this.playButtonView != null) {
            this.playButtonView.setVisibility(8);
        } else {
            ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.play_button, this, true);
            this.playButtonView = (ImageView) findViewById(R.id.play_button);
            ViewGroup parent = (ViewGroup) this.playButtonView.getParent();
            if (parent != null) {
                parent.removeView(this.playButtonView);
            }
            this.windowManager.addView(this.playButtonView, getInitPlayButtonLayoutParams());
        }
        // One listener holding the window params is shared, so touching either the video or the
        // button drags the same popup.
        DragTouchListener dragListener = new DragTouchListener(this, windowLayoutParams);
        this.videoContainer.setOnTouchListener(dragListener);
        if (this.playButtonView != null) {
            this.playButtonView.setOnTouchListener(dragListener);
        }
        this.autoPlay = autoPlay;
    }

    private WindowManager.LayoutParams getInitPlayButtonLayoutParams() {
        Point popUpSize = getPopUpSize();
        // The button is a quarter of the popup each way and is centred on it. With popup size
        // (200, 400) the button is 50x100, x = 20 + 100 - 25 = 95 and y = 20 + 200 - 50 = 170.
        int buttonWidth = (int) (popUpSize.x * 0.25);
        int buttonHeight = (int) (popUpSize.y * 0.25);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(buttonWidth, buttonHeight, 2002, 520, -3);
        layoutParams.gravity = 85;
        layoutParams.x = 20 + (popUpSize.x / 2);
        layoutParams.x -= buttonWidth / 2;
        layoutParams.y = 20 + (popUpSize.y / 2);
        layoutParams.y -= buttonHeight / 2;
        return layoutParams;
    }

    private static WindowManager.LayoutParams getInitVideoViewLayoutParams() {
        // Only type, format and flags are set; playVideo applies these to the container, while its
        // window gets getInitWindowLayoutParams.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(2002);
        layoutParams.format = -3;
        layoutParams.flags = 264;
        return layoutParams;
    }

    private WindowManager.LayoutParams getInitWindowLayoutParams() {
        Point popUpSize = getPopUpSize();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(popUpSize.x, popUpSize.y, 2002, 520, -3);
        layoutParams.gravity = 85;
        // The same 20-pixel offset is used as the base for the play-button centring above.
        layoutParams.x = 20;
        layoutParams.y = 20;
        return layoutParams;
    }

    private Point getPopUpSize() {
        // D is the resource dimension. If aspectRatio > 1 the result is (D / ratio, D), e.g. D =
        // 400 and ratio 2 give (200, 400). Otherwise it is (D, D * ratio), e.g. ratio 0.5 gives
        // (400, 200), and an unset ratio of 0 gives (D, 0).
        int dimension = (int) getResources().getDimension(R.dimen.popup_video_view_size);
        int i = dimension;
        if (this.aspectRatio > 1.0d) {
            i = (int) (dimension / this.aspectRatio);
        } else {
            int i2 = (int) (dimension * this.aspectRatio);
            i = dimension;
            dimension = i2;
        }
        return new Point(i, dimension);
    }

    public static void updatePlayButtonPosition(FBPopupVideoView view) {
        // Runs only when the button exists, the container is visible and nothing is playing. It
        // centres the button on the container's current window params, which dragging may have
        // moved, then fades it in over 1000 ms.
        if (view.playButtonView != null && view.videoContainer.getVisibility() == 0 && !view.videoPlayer.isPlaying()) {
            WindowManager.LayoutParams initPlayButtonLayoutParams = view.getInitPlayButtonLayoutParams();
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.videoContainer.getLayoutParams();
            initPlayButtonLayoutParams.x = layoutParams.x + (layoutParams.width / 2);
            initPlayButtonLayoutParams.x -= initPlayButtonLayoutParams.width / 2;
            initPlayButtonLayoutParams.y = layoutParams.y + (layoutParams.height / 2);
            initPlayButtonLayoutParams.y -= initPlayButtonLayoutParams.height / 2;
            view.windowManager.updateViewLayout(view.playButtonView, initPlayButtonLayoutParams);
            view.playButtonView.setAlpha(0.0f);
            view.playButtonView.setVisibility(0);
            view.playButtonView.animate().alpha(1.0f).setDuration(1000).setListener(null);
            view.playButtonView.setAlpha(1.0f);
        }
    }

    public static void hidePlayButton(FBPopupVideoView view) {
        if (view.playButtonView != null) {
            view.playButtonView.setVisibility(8);
        }
    }

    private void setIsPopupVideoShowing(boolean value) {
        // The static tracker always gets the same value as the field, so code outside this view
        // sees the same state.
        this.popupVideoShowing = value;
        PopupVideoTracker.setShowing(value);
    }

    private void setLastPlayedMillisecond(int lastPlayedMillisecond) {
        // Read by onVideoPrepared to pick the seek target.
        this.lastPlayedMillisecond = lastPlayedMillisecond;
    }
}

/*
 * Hosts a video player inside a FrameLayout and drives its playback lifecycle. The constructor
 * builds the player from the view holder's params and wires it to the holder's
 * PlaybackStateMachine. Player and seek-bar callbacks then flow into setRequestedPlayingState,
 * onPlaybackStarted, resumePlayback, pauseInternal and cancelPlayback. Each of these first checks
 * that the machine is not already in the state it would set, logs through a VideoLogHelper created
 * on first use, and then moves the state. Shared fields such as the streaming format and listener
 * references sit behind either a StateLock or a LockHelper, picked once from a config flag. Timed
 * work (hiding controls, mid-video actions, stall checks) goes to background or main handlers, and
 * any pending copy is removed before a new one is posted; subclasses fill in layout-specific hooks
 * such as onSurfaceReady and isFullscreen.
 */
package com.facebook.lite.widget.video;

import X.AttachTask;
import X.AudioFocusExecutor;
import X.AudioFocusListener;
import X.AudioFocusRequestTask;
import X.BackgroundThread;
import X.BackgroundUpdateTask;
import X.BaseVideoLogHelper;
import X.BasicVideoPlayer;
import X.ClientSession;
import X.ConfiguredVideoListener;
import X.ControlsVisibilityTask;
import X.CtaAction;
import X.CtaClickListener;
import X.CtaDismissListener;
import X.CtaImageLoader;
import X.DebugLog;
import X.DefaultEventHandler;
import X.DefaultVideoConfig;
import X.DefaultVideoListener;
import X.DetachTask;
import X.EmptyVideoListener;
import X.EndOfVideoCtaClickListener;
import X.EndOfVideoModel;
import X.EndOfVideoSecondaryVisibilityTask;
import X.EndOfVideoShownListener;
import X.EndOfVideoView;
import X.EndOfVideoVisibilityTask;
import X.ErrorReporter;
import X.FallbackVideoPlayer;
import X.FormattedLog;
import X.Globals;
import X.HideControlsTask;
import X.HideLoadingTask;
import X.InlineSeekBar;
import X.InlineSeekBarListener;
import X.KeepScreenOnTask;
import X.KeyValueCache;
import X.LiteApp;
import X.LiteVideoObserver;
import X.LockHelper;
import X.LogEventSink;
import X.LogField;
import X.MainThread;
import X.MediaType;
import X.MidVideoActionTask;
import X.MidVideoActions;
import X.MidVideoState;
import X.MidVideoTrigger;
import X.MobileConfig;
import X.Ordinals;
import X.OverlayLogger;
import X.PlaybackReason;
import X.PlaybackState;
import X.PlaybackStateMachine;
import X.PlayerCallback;
import X.PlayerExecutor;
import X.PlayerFlags;
import X.PlayerFormat;
import X.PlayerInfo;
import X.PlayerInfoCallback;
import X.PlayerInfoRegistry;
import X.PlayerParams;
import X.PlayerReadyListener;
import X.PlayerResetTask;
import X.PlayerSettings;
import X.PlayerVersion;
import X.ReadLockTask;
import X.RefreshTask;
import X.RequestedPlayingState;
import X.ResetTask;
import X.SeekBarControl;
import X.SeekRequest;
import X.ServerConfig;
import X.SoundStateUpdateTask;
import X.StateLock;
import X.StreamingFormats;
import X.ThreadHandler;
import X.TimeFormatter;
import X.TtiListener;
import X.TtiListenerRegistry;
import X.TtiLoggerHolder;
import X.TtiMarkerLogger;
import X.TtiPhaseState;
import X.TtiRegistry;
import X.TtiState;
import X.UiElement;
import X.UiScheduler;
import X.VideoBufferListener;
import X.VideoConfig;
import X.VideoDisplayParams;
import X.VideoErrorListener;
import X.VideoEvent;
import X.VideoEventBus;
import X.VideoEventDispatcher;
import X.VideoEventListener;
import X.VideoEventLogger;
import X.VideoExtraConfig;
import X.VideoFlags;
import X.VideoInfoProvider;
import X.VideoLogHelper;
import X.VideoObserver;
import X.VideoPlayTracker;
import X.VideoPlayer;
import X.VideoPlayerCallback;
import X.VideoPlayerFactory;
import X.VideoPlayerListener;
import X.VideoRequestTracker;
import X.VideoSeekListener;
import X.VideoStateListener;
import X.VideoStateStore;
import X.VideoViewHolder;
import X.VideoViewStyleable;
import X.ViewLookup;
import X.ViewStyler;
import X.VisibilityUpdateTask;
import X.WriteLockTask;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.lite.FBLiteMainActivity;
import com.facebook.lite.R;
import com.facebook.lite.util.LayoutBuilder.GenericVideoViewViewBinder;
import com.brileza.common.xmob.ui.WindowManager;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Abstract view base; as a VideoInfoProvider it lets the log helper read the video id, streaming
 * format, viewability and origin back through its videoRef, as pauseInternal does when it logs a
 * pause.
 */
public abstract class FbVideoView extends FrameLayout implements VideoInfoProvider, SeekBarControl {
    /**
     * Shared background for the controls layer while the controls are shown, or whenever the
     * config flag checked in setControlsVisibility is on.
     */
    public static final ColorDrawable TRANSPARENT_DRAWABLE = new ColorDrawable(0);
    public static final VideoConfig DEFAULT_CONFIG = new DefaultVideoConfig();
    public static final DefaultVideoListener DEFAULT_LISTENER = new DefaultVideoListener();
    public MediaController mediaController;
    public VideoPlayerListener playerListener;
    public VideoBufferListener bufferListener;
    public VideoStateListener stateListener;
    public VideoSeekListener seekListener;
    public VideoErrorListener errorListener;
    public VideoEventListener eventListener;
    public Runnable hideControlsTask;
    public Runnable midVideoActionTask;
    /**
     * Replaced as a whole reference, not updated in place, by createVideoListener while the write
     * lock is held.
     */
    public AtomicReference videoListenerRef;
    public short lastEventId;
    public short trackingId;
    public short seekBarViewId;
    public short sortOrderId;
    /**
     * Set when a play request is recorded, and cleared by cancelPlayback, onPlaybackStarted,
     * scheduleTimeout and pauseInternal; applyVolume, isPlayingOrPending and pausePlayback treat a
     * pending request like active playback.
     */
    public boolean isPlayRequested;
    public boolean isLive;
    /**
     * Player position captured when the user starts dragging the seek bar; onSeekBarProgress logs
     * it as the point the seek came from.
     */
    public long seekStartPositionMs;
    public AtomicReference eventListenerRef;
    public VideoLogHelper videoLogHelper = null;
    /**
     * Used only when useLockFreeState is false; the acquire and release helpers always branch on
     * that final flag, so a lock and its unlock hit the same object.
     */
    public final StateLock stateLock;
    public final boolean useLockFreeState;
    public final LockHelper backgroundLockHelper;
    public final PlayerCallback playerCallback;
    public final AtomicBoolean isReleased;
    /**
     * Set to true as soon as a focus request is handed to the executor, so repeated calls do not
     * queue more requests before the first one runs.
     */
    public final AtomicBoolean audioFocusHeld;
    public final AtomicReference customQualities;
    public final AtomicReference videoIdRef;
    /**
     * When true, recreatePlayer builds a FallbackVideoPlayer instead of asking VideoPlayerFactory.
     */
    public final AtomicBoolean useFallbackPlayer;
    public VideoConfig videoConfig;
    public VideoDisplayParams displayParams;
    public boolean showLoadingText;
    public boolean isCompact;
    public final Rect visibleRect;
    /**
     * Server value scaled from seconds to milliseconds and truncated; a value of 10 gives 10000.
     */
    public final int configuredDelayMs;
    public Runnable attachTask;
    public Runnable detachTask;
    public final Runnable resetTask;
    public Runnable hideLoadingTask;
    public AtomicBoolean isSeeking;
    public AtomicBoolean isPrepared;
    public volatile LogEventSink logEventSink;
    public VideoObserver observer;
    public VideoEventDispatcher eventDispatcher;
    public final SeekBar.OnSeekBarChangeListener seekBarListener;
    public boolean fullscreenRequested;
    public boolean showControlsOnTap;
    /**
     * Zero or below disables the limit; otherwise onSeekBarProgressChanged fires a pause callback
     * once progress reaches it.
     */
    public long playbackLimitMs;
    /**
     * Starts at -1 so the first applyVolume call always differs from it and pushes a volume to the
     * player.
     */
    public float lastVolume;
    /**
     * Read under the state lock by getStreamingFormatValue and turned into its string form by
     * StreamingFormats.
     */
    public Integer streamingFormat;
    public int overlayColor;
    public boolean hasEndCta;
    public boolean hasSecondaryCta;
    public AtomicInteger midVideoActionId;
    public int midVideoDelayMs;
    /**
     * The three trigger times below use -1 for unset; scheduleMidVideoAction treats a timed action
     * as present only when at least one of them is set.
     */
    public int triggerStartSec;
    public int triggerEndSec;
    public int midVideoTriggerSec;
    public boolean visibilityFlag;
    public AtomicInteger playerViewHashCode;
    public int pendingSeekPos;
    public boolean endOfVideoShown;
    /**
     * Starts as "Unset"; getVideoDecoderInfoRef also maps a null value back to "Unset", so log
     * calls never get null.
     */
    public final AtomicReference videoDecoderInfo;
    public int retryCount;
    public OverlayLogger overlayLogger;
    public boolean wasPlayingOnSeek;
    public ColorDrawable backgroundDrawable;
    public boolean visibilityState;
    public boolean lastIsVisible;
    public View.OnClickListener endOfVideoClickListener;
    public View.OnClickListener secondaryClickListener;
    /**
     * Consumed by pauseInternal only when the video id is non-empty, then reset to "", so each
     * suffix is logged with one pause at most.
     */
    public String pendingPauseSuffix;
    public String playerOrigin;
    public final boolean skipAudioInfo;
    public SeekBar externalSeekBar;
    public boolean seekBarBound;
    public final VideoViewHolder viewHolder;
    public final GenericVideoViewViewBinder viewBinder;
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public VideoPlayer player;
    /**
     * Stays null unless the server provides an event-name list; it is built from that list in the
     * constructor.
     */
    public Set allowedEvents;

    // The attributes are not forwarded; only the layout resource is passed on.
    public FbVideoView(Context context, AttributeSet attrs, int layoutResId) {
        this(context, null, 0, layoutResId);
    }

    public FbVideoView(Context context, AttributeSet attrs, int defStyleAttr, int layoutResId) {
        super(context, attrs, defStyleAttr);
        // One lock mode is shared by both lock objects so either strategy behaves the same once
        // chosen.
        Integer lockMode = Ordinals.ORDINAL_2;
        MobileConfig mobileConfig = MobileConfig.get();
        int index = 0;
        boolean lockFlag = mobileConfig.getBoolean(4611704534031728640L, false);
        boolean lockFlagSecondary = MobileConfig.get().getBoolean(4611704534031663104L, false);
        stateLock = new StateLock(lockMode, lockFlag, lockFlagSecondary);
        // Fixed for the view's lifetime because the field is final; every acquire/release pair
        // branches on it.
        useLockFreeState = MobileConfig.get().getBoolean(4611704534032056320L, false);
        boolean helperFlag = MobileConfig.get().getBoolean(4611704534032121856L, false);
        backgroundLockHelper = new LockHelper(lockMode, helperFlag);
        playerCallback = new VideoPlayerCallback(this);
        isReleased = new AtomicBoolean(false);
        audioFocusHeld = new AtomicBoolean(false);
        List emptyList = Collections.EMPTY_LIST;
        customQualities = new AtomicReference<>(emptyList);
        videoIdRef = new AtomicReference<>("");
        useFallbackPlayer = new AtomicBoolean(false);
        videoConfig = DEFAULT_CONFIG;
        displayParams = VideoDisplayParams.DEFAULT;
        showLoadingText = false;
        isCompact = false;
        visibleRect = new Rect();
        // Read once here, so later server changes do not affect an existing view.
        configuredDelayMs = (int) (ServerConfig.getNumber(2490, 10) * 1000.0F);
        attachTask = new AttachTask(this);
        detachTask = new DetachTask(this);
        resetTask = new ResetTask(this);
        hideLoadingTask = new HideLoadingTask(this);
        isSeeking = new AtomicBoolean(false);
        isPrepared = new AtomicBoolean(false);
        logEventSink = null;
        observer = null;
        eventDispatcher = new VideoEventDispatcher(this);
        seekBarListener = new InlineSeekBarListener(this);
        fullscreenRequested = false;
        showControlsOnTap = true;
        playbackLimitMs = 0L;
        lastVolume = -1.0F;
        streamingFormat = Ordinals.ORDINAL_3;
        overlayColor = -16777216;
        hasEndCta = false;
        hasSecondaryCta = false;
        midVideoActionId = MidVideoActions.ACTION_ID;
        midVideoDelayMs = 1000;
        triggerStartSec = -1;
        triggerEndSec = -1;
        midVideoTriggerSec = -1;
        visibilityFlag = false;
        playerViewHashCode = new AtomicInteger(-1);
        pendingSeekPos = -1;
        endOfVideoShown = false;
        videoDecoderInfo = new AtomicReference<>("Unset");
        retryCount = 0;
        overlayLogger = null;
        wasPlayingOnSeek = false;
        backgroundDrawable = new ColorDrawable(-16777216);
        visibilityState = false;
        lastIsVisible = false;
        endOfVideoClickListener = null;
        secondaryClickListener = null;
        pendingPauseSuffix = "";
        playerOrigin = "";
        skipAudioInfo = MobileConfig.get().getBoolean(4611705058823110656L, false);
        externalSeekBar = null;
        seekBarBound = false;
        // The holder must exist before anything else reads it: the binder, player params and
        // playback state machine used just below all come from it.
        viewHolder = new VideoViewHolder(this, layoutResId);
        viewBinder = viewHolder.binder;
        audioFocusListener = new AudioFocusListener(this);
        Context viewContext = getContext();
        GenericVideoViewViewBinder binder = viewBinder;
        View rootView = binder.getView(this);
        VideoViewHolder holder = viewHolder;
        PlayerParams playerParams = holder.playerParams;
        PlayerCallback callback = playerCallback;
        PlaybackStateMachine stateMachine = holder.playbackState;
        PlayerReadyListener readyListener = new PlayerReadyListener(this);
        Context rootContext = rootView.getContext();
        // Player settings are initialized with the root view's context before the factory creates
        // a player; the ready listener is registered only when settings report ready.
        PlayerSettings.initialize(rootContext, null, false);
        if (PlayerSettings.isReady) {
            PlayerSettings.addReadyListener(readyListener);
        }
        // The DRM activity is null unless DRM is enabled and a main activity exists.
        VideoPlayer createdPlayer = VideoPlayerFactory.create(getDrmActivity(), rootContext, playerParams);
        // Binding the shared callback and the holder's state machine routes player events back
        // into this view; recreatePlayer repeats this step for any replacement player.
        createdPlayer.setCallbacks(callback, stateMachine);
        player = createdPlayer;
        // With null attributes, as the three-argument constructor passes, every styled value keeps
        // the field default set above.
        if (attrs != null) {
            TypedArray array = viewContext.obtainStyledAttributes(attrs, VideoViewStyleable.ATTRS);
            // Styled indices map as follows: 3 is tap-to-show-controls, 0 is the overlay color
            // (also painted on the loading bar), 4 is the background color, 2 shows loading text,
            // and 1 is auto-replay.
            showControlsOnTap = array.getBoolean(3, true);
            int color = overlayColor = array.getColor(0, -16777216);
            binder.loadingBar.setBackground(new ColorDrawable(color));
            int backgroundColor = array.getColor(4, -16777216);
            backgroundDrawable = new ColorDrawable(backgroundColor);
            boolean showText = showLoadingText = array.getBoolean(2, true);
            if (!VideoFlags.hideLoadingText) {
                // 0 is View.VISIBLE and 8 is View.GONE; the text stays untouched when the global
                // hide flag is on.
                binder.loadingText.setVisibility(showText ? 0 : 8);
            }
            holder.midVideoState.autoReplay = array.getBoolean(1, false);
            // The TypedArray must be recycled once all values are read; reading it after this call
            // is not allowed.
            array.recycle();
        }
        setupGestureDetector(viewContext);
        visibilityState = false;
        lastIsVisible = false;
        // Server event names are mapped to VideoEvent constants; unknown names are logged and
        // skipped, so a list with only bad names yields an empty set rather than null.
        String[] eventNames = ServerConfig.INSTANCE.getStringArray(2376);
        if (eventNames != null) {
            HashSet events = new HashSet<>();
            int length = eventNames.length;
            for (; index < length; index++) {
                String eventName = eventNames[index];
                Object event = VideoEvent.BY_NAME.get(eventName);
                if (event != null) {
                    events.add(event);
                } else {
                    FormattedLog.warn("FbVideoView", "failed-parsing-video-event-name-{}", eventName);
                }
            }
            allowedEvents = events;
        }
        // Both listener references are created last, with no extra config, each under the write
        // lock.
        createVideoListener(null);
        createEventListener(null);
        ViewStyler.applyStyle(binder.videoPlayerControls, Ordinals.ORDINAL_0);
        ViewStyler.styleSkipButtons(binder.skipBackwardIcon, binder.skipForwardIcon);
    }

    /**
     * Registers the shared default listener on the global event bus only when the first flag is on
     * and the other two are off.
     */
    public static final void initStaticListener() {
        if (MobileConfig.get().getBoolean(4611704025883148288L, false)
                && !MobileConfig.get().getBoolean(4611704025883934720L, false)
                && !MobileConfig.get().getBoolean(4611704025884590080L, false)) {
            VideoEventBus.getInstance().register(DEFAULT_LISTENER);
        }
    }

    /**
     * Does nothing without an observer; otherwise it notifies the observer, caches the info by
     * view id in the registry, and if a callback is waiting for that id, removes it and calls it
     * once.
     */
    public static void dispatchPlayerInfo(FbVideoView view, PlayerInfo info, short viewId) {
        VideoObserver videoObserver = view.observer;
        if (videoObserver != null) {
            videoObserver.onPlayerInfo(info);
            Map infoByViewId = PlayerInfoRegistry.infoByViewId;
            Short key = viewId;
            infoByViewId.put(key, info);
            Map pendingCallbacks = PlayerInfoRegistry.pendingCallbacks;
            if (pendingCallbacks.containsKey(key)) {
                PlayerInfoCallback callback = (PlayerInfoCallback) pendingCallbacks.remove(key);
                if (callback != null) {
                    callback.onPlayerInfo(info);
                }
            }
        }
    }

    /**
     * Returns the main activity only when DRM is enabled, and null in every other case, including
     * when no main activity is available.
     */
    public static Activity getDrmActivity() {
        if (VideoFlags.drmEnabled) {
            FBLiteMainActivity activity = LiteApp.INSTANCE.getMainActivity();
            if (activity != null) {
                return (Activity) activity;
            }
        }
        return null;
    }

    /**
     * Looks the configured seek-bar view id up in the current window and keeps it only if it is an
     * InlineSeekBar; with no client session the previous value is left unchanged.
     */
    private void getExternalSeekBarView() {
        ClientSession session = Globals.clientSession;
        if (session != null) {
            WindowManager manager = session.windowManager;
            short viewId = seekBarViewId;
            UiElement element = manager.findElement(manager.A0s.A02(), viewId);
            SeekBar bar = null;
            if (element != null) {
                View view = ViewLookup.getView(element);
                if (view != null && view instanceof InlineSeekBar) {
                    bar = (SeekBar) view;
                }
            }
            externalSeekBar = bar;
        }
    }

    /**
     * Restores a saved position for the current video, passing the config's start position (or -1
     * with no config) to the store. With a saved 5000 and a current position of 5010 the gap is
     * under 15, so no seek happens and 5010 is returned. With a current 4000 it seeks to 5000 and
     * returns 5000. Live videos and missing saves return 0.
     */
    public final int restoreSavedPosition(VideoExtraConfig extraConfig) {
        getVideoId();
        Number savedPosition = VideoStateStore.getSavedPosition(getVideoId(),
                extraConfig != null ? extraConfig.startPositionMs : -1L);
        if (savedPosition != null && !isLive) {
            getVideoId();
            int position = savedPosition.intValue();
            if (Math.abs(position - player.getCurrentPosition()) < 15) {
                return player.getCurrentPosition();
            }
            player.seekTo(position);
            return position;
        }
        return 0;
    }

    /**
     * The held flag is cleared even when no AudioManager is available, so a later request will try
     * again.
     */
    public final void abandonAudioFocus() {
        AtomicBoolean focusHeld = audioFocusHeld;
        if (focusHeld.get()) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService("audio");
            if (audioManager != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
            focusHeld.set(false);
        }
    }

    /**
     * Not ended with async playback asks for STARTED; otherwise it asks for UNPAUSED. The reason
     * is VIDEO_ENDED for an ended video, so replaying a finished video with async on logs UNPAUSED
     * with VIDEO_ENDED.
     */
    public final void startPlayback() {
        PlaybackStateMachine stateMachine = viewHolder.playbackState;
        setRequestedPlayingState(!stateMachine.isEnded() && PlayerSettings.isAsyncPlayback()
                ? RequestedPlayingState.STARTED : RequestedPlayingState.UNPAUSED,
                stateMachine.isEnded() ? PlaybackReason.VIDEO_ENDED : PlaybackReason.USER_INITIATED);
        // In sync mode the start position is recorded here; pauseInternal later adds elapsed
        // uptime to it when the player reports no position.
        if (!PlayerSettings.isAsyncPlayback()) {
            getVideoLogHelper().positionMs = player.getCurrentPosition();
        }
        updateVisibilityState(true);
    }

    /**
     * Skipped in fullscreen or before a controller exists; anchors the controller to the current
     * player's view so it follows a player swapped in by recreatePlayer.
     */
    public final void attachMediaController() {
        if (!isFullscreen()) {
            MediaController controller = mediaController;
            if (controller != null) {
                controller.setAnchorView(player.getView());
                mediaController.setMediaPlayer(player);
                mediaController.setEnabled(true);
                player.setMediaController(mediaController);
            }
        }
    }

    /**
     * Shared (read) acquisition; pair it with releaseStateLock, as getStreamingFormatValue does.
     */
    public final void acquireStateLock() {
        if (useLockFreeState) {
            LockHelper helper = backgroundLockHelper;
            LockHelper.acquire(helper, new ReadLockTask(helper));
            return;
        }
        stateLock.lock.lock();
    }

    /**
     * Exclusive (write) acquisition; pair it with releaseStateLockNow, as the listener factories
     * do.
     */
    public final void acquireStateLockWithEvent() {
        if (useLockFreeState) {
            LockHelper helper = backgroundLockHelper;
            LockHelper.acquire(helper, new WriteLockTask(helper));
            return;
        }
        stateLock.lock.lock();
    }

    /**
     * Only active when the factory's refresh-on-attach flag is on; the refresh runs later from
     * this view's message queue, not inline.
     */
    public final void onAttachedRefresh() {
        if (VideoPlayerFactory.refreshOnAttach) {
            post(new RefreshTask(this));
        }
    }

    /**
     * The focus request itself runs later on AudioFocusExecutor; the flag is set right away, even
     * without an AudioManager, so repeat calls stay no-ops until abandonAudioFocus clears it.
     */
    public final void requestAudioFocus() {
        AtomicBoolean focusHeld = audioFocusHeld;
        if (!focusHeld.get()) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService("audio");
            if (audioManager != null) {
                Globals.ensureInitialized();
                AudioFocusExecutor.INSTANCE.execute(new AudioFocusRequestTask(audioManager, this));
            }
            focusHeld.set(true);
        }
    }

    /**
     * Acts only while a play request is pending and the state is not already CANCELLED; it closes
     * the open perf markers, logs the cancellation and closes matching request trackers.
     */
    public final void cancelPlayback() {
        PlaybackStateMachine stateMachine = viewHolder.playbackState;
        PlaybackState state = stateMachine.getState();
        PlaybackState cancelled = PlaybackState.CANCELLED;
        if (state != cancelled && isPlayRequested) {
            isPlayRequested = false;
            VideoLogHelper logHelper = getVideoLogHelper();
            logHelper.logPlayerState(this, Ordinals.ORDINAL_2, null);
            Globals.getPerfLogger().markerEnd(1900562, (short) 4);
            if (logHelper.videoRef.get() != null
                    && Globals.getPerfLogger().isMarkerOn(1900588,
                            logHelper.videoRef.get().getVideoId().hashCode())) {
                Globals.getPerfLogger().markerEnd(1900588,
                        logHelper.videoRef.get().getVideoId().hashCode(), (short) 4);
            }
            VideoEventLogger logger = logHelper.logger;
            if (logger != null) {
                // Stall time counts from the request; requested at uptime 10000 ms and cancelled
                // at 12500 ms gives 2.5 seconds.
                float stallTime = (SystemClock.uptimeMillis() - logHelper.requestedTimeMs) / 1000.0F;
                // An ended video is recorded as having asked for UNPAUSED; any other as STARTED.
                RequestedPlayingState requestedState = stateMachine.isEnded()
                        ? RequestedPlayingState.UNPAUSED : RequestedPlayingState.STARTED;
                String streamingFormatValue = getStreamingFormatValue();
                EnumMap fields = new EnumMap<>(LogField.class);
                fields.put(LogField.STALL_TIME, Float.valueOf(stallTime));
                fields.put(LogField.STALL_COUNT, Integer.valueOf(1));
                fields.put(LogField.REQUESTED_PLAYING_STATE, requestedState);
                fields.put(LogField.STREAMING_FORMAT, streamingFormatValue);
                fields.put(LogField.FIRST_VIDEO_REQUEST_PLAYING, Boolean.valueOf(logger.firstRequestPlaying));
                VideoEventLogger.logEvent(logger, VideoEvent.CANCELLED_REQUESTED_PLAYING, fields);
                String loggerVideoId = logger.videoId;
                // Trackers are walked from last to first, and only those whose request hash
                // matches the logger's video id are finished.
                ArrayList trackers = VideoPlayTracker.getRequestTrackers();
                int size = trackers.size();
                while (--size >= 0) {
                    VideoRequestTracker tracker = (VideoRequestTracker) trackers.get(size);
                    if (loggerVideoId != null && tracker.request.videoIdHash == loggerVideoId.hashCode()) {
                        VideoRequestTracker.finish(tracker, Ordinals.ORDINAL_1, "");
                    }
                }
            }
            // The state change comes after logging so the logged state still shows the request;
            // the subclass hook runs last.
            stateMachine.setState(cancelled);
            onSurfaceReady();
        }
    }

    /**
     * Schedules the mid-video check when either a timed action exists (non-zero id plus any
     * trigger second set) or the holder's trigger position falls inside the video. A trigger at
     * 30000 ms in a 60000 ms video qualifies; in a 20000 ms video it does not. The per-video
     * trigger count is reset first, and any earlier task is removed before the new one is posted
     * after midVideoDelayMs.
     */
    public final void scheduleMidVideoAction() {
        short actionId = (short) midVideoActionId.get();
        int startSec = triggerStartSec;
        int endSec = triggerEndSec;
        int triggerSec = midVideoTriggerSec;
        boolean hasTimedAction;
        if (actionId != 0 && (startSec != -1 || endSec != -1 || triggerSec != -1)) {
            hasTimedAction = true;
        } else {
            hasTimedAction = false;
        }
        VideoViewHolder holder = viewHolder;
        MidVideoTrigger trigger = holder.midVideoTrigger;
        int triggerPosition;
        boolean hasTrigger;
        if (trigger == null) {
            triggerPosition = 0;
            hasTrigger = false;
        } else {
            triggerPosition = trigger.triggerPositionMs;
            int configuredPosition = triggerPosition;
            // -1 means no trigger position; it becomes 0 for the task, and hasTrigger stays false.
            if (triggerPosition == -1) {
                triggerPosition = 0;
            }
            if (configuredPosition != -1) {
                int duration = player.getDuration();
                hasTrigger = true;
                if (duration <= triggerPosition) {
                    hasTrigger = false;
                }
            } else {
                hasTrigger = false;
            }
        }
        if (hasTimedAction || hasTrigger) {
            MidVideoState midVideoState = holder.midVideoState;
            String videoId = getVideoId();
            midVideoState.triggerCount = 0;
            midVideoState.triggerCounts.put(videoId, 0);
            setMidVideoActionRunnable(new MidVideoActionTask(this, triggerPosition, hasTimedAction, hasTrigger));
            long delay = midVideoDelayMs;
            Runnable runnable = midVideoActionTask;
            if (runnable != null) {
                BackgroundThread.HANDLER.postDelayed(runnable, TimeUnit.MILLISECONDS, delay);
            }
        }
    }

    /**
     * Removes the pending hide-controls work from the background handler and forgets it; every
     * place that schedules a new one calls this first.
     */
    public final void cancelPendingTimeout() {
        if (hideControlsTask != null) {
            getVideoId();
            ThreadHandler backgroundHandler = BackgroundThread.HANDLER;
            Runnable runnable = hideControlsTask;
            backgroundHandler.handler.removeCallbacksAndMessages(runnable);
            hideControlsTask = null;
        }
    }

    /**
     * Opens the same perf marker that later start, resume, pause and cancel calls close, and
     * annotates it with the video id.
     */
    public final void onPlaybackStalled() {
        Globals.getPerfLogger().markerStart(1900562);
        Globals.getPerfLogger().markerAnnotate(1900562, "video_id", getVideoId());
        PlaybackStateMachine stateMachine = viewHolder.playbackState;
        // Only a playing state is paused (and setPausedState acts only in sync mode); the new
        // request then moves the machine to REQUESTED with the stall reason.
        if (stateMachine.getState() == PlaybackState.STARTED || stateMachine.getState() == PlaybackState.RESUME) {
            setPausedState(PlaybackReason.PLAYBACK_STALL);
        }
        setRequestedPlayingState(RequestedPlayingState.UNPAUSED, PlaybackReason.PLAYBACK_STALL);
        getVideoLogHelper().positionMs = player.getCurrentPosition();
        cancelPendingTimeout();
    }

    /**
     * Releases the shared acquisition from acquireStateLock.
     */
    public final void releaseStateLock() {
        if (useLockFreeState) {
            backgroundLockHelper.release();
            return;
        }
        stateLock.lock.unlock();
    }

    /**
     * Releases the exclusive acquisition from acquireStateLockWithEvent; with a plain lock both
     * release paths unlock the same lock.
     */
    public final void releaseStateLockNow() {
        if (useLockFreeState) {
            backgroundLockHelper.releaseNow();
            return;
        }
        stateLock.lock.unlock();
    }

    /**
     * Acts only when the player is ready and either playing or asked to play. Disabled sound
     * forces volume 0 and drops audio focus; a positive volume takes focus and 0 drops it. The
     * player is called only when the volume changed, and lastVolume is updated only after success,
     * so a call that throws IllegalStateException is tried again next time.
     */
    public final void applyVolume(int streamType, float volume, boolean enabled) {
        VideoPlayer videoPlayer = player;
        if (videoPlayer.isReady() && (isPlayRequested || videoPlayer.isPlaying())) {
            if (enabled) {
                if (volume > 0.0F) {
                    requestAudioFocus();
                } else {
                    abandonAudioFocus();
                }
            } else {
                volume = 0.0F;
                abandonAudioFocus();
            }
            if (lastVolume != volume) {
                try {
                    player.setVolume(volume, streamType);
                    lastVolume = volume;
                    return;
                } catch (IllegalStateException e) {
                    DebugLog.logError("FbVideoView", "IllegalStateException caught", e);
                    return;
                }
            }
        }
    }

    /**
     * The visibility change is always posted to the main thread. With updateBackground, 0
     * (View.VISIBLE) uses the transparent drawable, while any other value uses the view's
     * background drawable unless the config flag picks transparent too.
     */
    public final void setControlsVisibility(int visibility, boolean updateBackground) {
        ThreadHandler mainHandler = MainThread.HANDLER;
        mainHandler.post(new ControlsVisibilityTask(this, visibility));
        if (updateBackground) {
            int hidden = 0;
            ColorDrawable drawable;
            if (visibility != 0) {
                hidden = 1;
                if (!MobileConfig.get().getBoolean(4611698144732184576L, false)) {
                    drawable = backgroundDrawable;
                } else {
                    drawable = TRANSPARENT_DRAWABLE;
                }
            } else {
                drawable = TRANSPARENT_DRAWABLE;
            }
            mainHandler.post(new BackgroundUpdateTask(drawable, this, this, hidden));
        }
    }

    /**
     * Handles the player reporting playback. Unless the video ended or is already STARTED, it logs
     * the start and moves to STARTED. Startup time is the gap since the request: requested at 1000
     * ms and started at 1750 ms logs 0.75 seconds. A start that did not come from REQUESTED is
     * also reported as unexpected.
     */
    public final void onPlaybackStarted(long positionMs, String playerState, String playerStateDetailedInfo,
            String playerTrackId) {
        getVideoLogHelper().positionMs = positionMs;
        PlaybackStateMachine stateMachine = viewHolder.playbackState;
        if (!stateMachine.isEnded()) {
            PlaybackState state = stateMachine.getState();
            PlaybackState started = PlaybackState.STARTED;
            if (state != started) {
                player.updateViewability(getViewability(), videoConfig.viewabilityThreshold);
                VideoLogHelper logHelper = getVideoLogHelper();
                PlaybackState previousState = stateMachine.getState();
                logHelper.logPlayerState(this, Ordinals.ORDINAL_0, null);
                if (logHelper.logger != null) {
                    logHelper.startTimeMs = SystemClock.uptimeMillis();
                    Globals.getPerfLogger().markerEnd(1900562, (short) 2);
                    boolean audioEnabled = player.isAudioEnabled();
                    VideoEventLogger logger = logHelper.logger;
                    float startupTime = (logHelper.startTimeMs - logHelper.requestedTimeMs) / 1000.0F;
                    String streamingFormatValue = getStreamingFormatValue();
                    float viewability = getViewability();
                    int videoStreamCount = logHelper.dashVideoStreamCount;
                    int audioStreamCount = logHelper.dashAudioStreamCount;
                    String decoderInfo = getVideoDecoderInfoRef();
                    logger.logStarted(VideoLogHelper.normalizeId(getVideoId()), streamingFormatValue, decoderInfo,
                            playerState, playerStateDetailedInfo, playerTrackId, positionMs / 1000.0F, startupTime,
                            viewability, videoStreamCount, audioStreamCount, audioEnabled);
                    if (previousState != PlaybackState.REQUESTED) {
                        String previousName = previousState.name();
                        String videoId = getVideoId();
                        BaseVideoLogHelper.logUnexpectedState(logHelper.errorReporter, "VideoLogHelper", "STARTED",
                                previousName, videoId);
                    }
                    // Arms the stall check from the player's current position.
                    logHelper.scheduleStallCheck(player.getPositionMs());
                }
                stateMachine.setState(started);
                retryCount = 0;
            }
        }
        // Cleared even for an ended video, so the request never outlives a start report.
        isPlayRequested = false;
        // The playing flag is written under the state machine's monitor.
        synchronized (stateMachine) {
            stateMachine.playing = true;
        }
        // With the flag on, the reset task is pushed back to run after the configured delay (2000
        // ms by default) rather than hiding the controls now; 4 is View.INVISIBLE.
        if (MobileConfig.get().getBoolean(4611698144732184576L, false)) {
            Runnable runnable = resetTask;
            removeCallbacks(runnable);
            postDelayed(runnable, MobileConfig.get().getLong(4611698144732053504L, 2000L));
        } else {
            setControlsVisibility(4, true);
        }
        cancelPendingTimeout();
        getVideoId();
        hideControlsTask = new HideControlsTask(this);
        // 1800000 ms is 30 minutes until the hide-controls task runs, unless a later start, resume
        // or stall cancels it first.
        BackgroundThread.HANDLER.postDelayed(hideControlsTask, TimeUnit.MILLISECONDS, 1800000L);
        scheduleMidVideoAction();
    }

    /**
     * Binds end-of-video content to the holder's view when one exists. With a CTA the container is
     * set INVISIBLE (4), ready to be shown; without one it is GONE (8).
     */
    public final void bindEndOfVideoInfo(EndOfVideoModel endOfVideoModel) {
        EndOfVideoView endOfVideoView = viewHolder.endOfVideoView;
        if (endOfVideoView != null) {
            endOfVideoView.screenId = getScreenId();
            View container;
            int visibility;
            if (endOfVideoModel != null && endOfVideoModel.hasCta) {
                endOfVideoView.visible = true;
                String title = endOfVideoModel.ctaText;
                Number action = endOfVideoModel.ctaAction;
                TextView textView = endOfVideoView.ctaTextView;
                if (textView != null) {
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setText(title);
                    // A null or zero action leaves the primary text with no click listener.
                    textView.setOnClickListener(action != null && action.shortValue() != 0
                            ? new CtaClickListener(2, action, endOfVideoView) : null);
                }
                String secondaryCtaText = endOfVideoModel.secondaryText;
                Number secondaryCtaAction = endOfVideoModel.secondaryAction;
                TextView secondaryTextView = endOfVideoView.secondaryTextView;
                if (secondaryTextView != null) {
                    View secondaryContainer = endOfVideoView.secondaryContainer;
                    if (secondaryContainer != null) {
                        int secondaryVisibility;
                        // An empty or null secondary text hides its container; the secondary text
                        // gets either an action listener or a dismiss listener.
                        if (secondaryCtaText != null && secondaryCtaText.length() > 0) {
                            secondaryTextView.setMaxLines(1);
                            secondaryTextView.setEllipsize(TextUtils.TruncateAt.END);
                            secondaryTextView.setText(secondaryCtaText);
                            secondaryVisibility = 0;
                        } else {
                            secondaryVisibility = 8;
                        }
                        secondaryContainer.setVisibility(secondaryVisibility);
                        secondaryTextView.setOnClickListener(secondaryCtaAction != null
                                && secondaryCtaAction.shortValue() != 0
                                ? new CtaClickListener(3, secondaryCtaAction, endOfVideoView)
                                : new CtaDismissListener(endOfVideoView, 3));
                    }
                }
                String imageUrl = endOfVideoModel.imageUrl;
                Short imageWidth = endOfVideoModel.imageWidth;
                View imageView = endOfVideoView.imageView;
                if (imageView != null) {
                    if (imageUrl == null) {
                        imageView.setVisibility(8);
                    } else {
                        // Each image load gets its own single-thread executor; shutdown right
                        // after submitting lets the thread end once the load finishes, and results
                        // come back through a main-looper handler.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        Looper mainLooper = Looper.getMainLooper();
                        Handler handler = new Handler(mainLooper);
                        executor.execute(new CtaImageLoader(handler, endOfVideoView, imageWidth, imageUrl));
                        executor.shutdown();
                    }
                }
                container = endOfVideoView.container;
                visibility = 4;
            } else {
                endOfVideoView.visible = false;
                container = endOfVideoView.container;
                visibility = 8;
            }
            container.setVisibility(visibility);
            // A shown-listener is added to the dispatcher each time a visible CTA is bound.
            if (endOfVideoView.visible) {
                VideoEventDispatcher dispatcher = eventDispatcher;
                EndOfVideoShownListener listener = new EndOfVideoShownListener(this, 2);
                dispatcher.listeners.add(listener);
            }
        }
    }

    /**
     * Uses the empty listener only when the config asks for it; a null config, as passed from the
     * constructor, still gets a ConfiguredVideoListener.
     */
    public final void createVideoListener(VideoExtraConfig extraConfig) {
        try {
            acquireStateLockWithEvent();
            Object listener = extraConfig != null && extraConfig.useEmptyListener
                    ? new EmptyVideoListener(this) : new ConfiguredVideoListener(extraConfig, this);
            videoListenerRef = new AtomicReference<>(listener);
        } finally {
            releaseStateLockNow();
        }
    }

    /**
     * The event handler reference is swapped under the same exclusive lock as the video listener.
     */
    public final void createEventListener(VideoExtraConfig extraConfig) {
        try {
            acquireStateLockWithEvent();
            DefaultEventHandler handler = new DefaultEventHandler(extraConfig, this);
            eventListenerRef = new AtomicReference<>(handler);
        } finally {
            releaseStateLockNow();
        }
    }

    /**
     * The observer always hears about the resume; in async mode the rest runs only while a play
     * request is pending. Controls are hidden without changing the background, then the timers are
     * rearmed.
     */
    public final void maybeResumePlayback(PlaybackReason reason, long positionMs) {
        VideoObserver videoObserver = observer;
        if (videoObserver != null) {
            videoObserver.onResumed();
        }
        if (!isPlayRequested && PlayerSettings.isAsyncPlayback()) {
            return;
        }
        setControlsVisibility(4, false);
        scheduleTimeout(reason, positionMs);
    }

    /**
     * Logs a resume and moves to RESUME unless the state is already RESUME. The existing stall
     * check, if there is one, is moved to the current position and rescheduled 3000 ms out; a
     * resume that did not come from REQUESTED is reported as unexpected.
     */
    public final void resumePlayback(PlaybackReason reason, long positionMs) {
        PlaybackStateMachine stateMachine = viewHolder.playbackState;
        PlaybackState state = stateMachine.getState();
        PlaybackState resume = PlaybackState.RESUME;
        if (state != resume) {
            player.updateViewability(getViewability(), videoConfig.viewabilityThreshold);
            VideoLogHelper logHelper = getVideoLogHelper();
            PlaybackState previousState = stateMachine.getState();
            logHelper.logPlayerState(this, Ordinals.ORDINAL_0, null);
            if (logHelper.logger != null) {
                logHelper.startTimeMs = SystemClock.uptimeMillis();
                Globals.getPerfLogger().markerEnd(1900562, (short) 2);
                VideoEventLogger logger = logHelper.logger;
                float startupTime = (logHelper.startTimeMs - logHelper.requestedTimeMs) / 1000.0F;
                logger.logResumed(reason, getStreamingFormatValue(), positionMs / 1000.0F, startupTime,
                        getViewability());
                long playerPosition = player.getPositionMs();
                Runnable stallCheck = logHelper.stallCheckTask;
                if (stallCheck != null) {
                    logHelper.stallCheckPosition = playerPosition;
                    ThreadHandler backgroundHandler = BackgroundThread.HANDLER;
                    backgroundHandler.handler.removeCallbacksAndMessages(stallCheck);
                    backgroundHandler.postDelayed(logHelper.stallCheckTask, TimeUnit.MILLISECONDS, 3000L);
                }
                if (previousState != PlaybackState.REQUESTED) {
                    String previousName = previousState.name();
                    String videoId = getVideoId();
                    BaseVideoLogHelper.logUnexpectedState(logHelper.errorReporter, "VideoLogHelper", "RESUME",
                            previousName, videoId);
                }
            }
            stateMachine.setState(resume);
            retryCount = 0;
        }
    }

    /**
     * Clears the request and records the position; for an ended video not yet in RESUME it logs
     * the resume first. The hide-controls timer and mid-video scheduling then restart, as in
     * onPlaybackStarted.
     */
    public final void scheduleTimeout(PlaybackReason reason, long positionMs) {
        isPlayRequested = false;
        getVideoLogHelper().positionMs = positionMs;
        PlaybackStateMachine stateMachine = viewHolder.playbackState;
        if (stateMachine.isEnded() && stateMachine.getState() != PlaybackState.RESUME) {
            resumePlayback(reason, positionMs);
        }
        cancelPendingTimeout();
        getVideoId();
        hideControlsTask = new HideControlsTask(this);
        BackgroundThread.HANDLER.postDelayed(hideControlsTask, TimeUnit.MILLISECONDS, 1800000L);
        scheduleMidVideoAction();
    }

    /**
     * Skip path (non-zero direction, positive target): a target at or past the duration returns
     * without seeking or logging. Otherwise a negative target seeks to 0 and any target of 0 or
     * more returns quietly. Worked with seekBy: 4000 ms backward gives -6000, mapped to -1, so it
     * seeks to 0; 55000 ms forward in a 60000 ms video gives 65000 and nothing happens; 20000 ms
     * forward seeks to 30000.
     */
    public final void seekToPosition(PlaybackReason reason, Long seekPositionMs, int direction, int targetMs) {
        if (direction != 0 && targetMs > 0) {
            if (targetMs >= player.getDuration()) {
                return;
            }
            if (PlayerFlags.useSeekRequest) {
                SeekRequest request = new SeekRequest(true, targetMs);
                player.seekWithRequest(request);
            } else {
                player.seekTo(targetMs);
            }
            // The visible seek bar and time label are moved at once, without waiting for the
            // player.
            if (getInlineSeekBar().getVisibility() == 0) {
                getInlineSeekBar().setProgress(targetMs);
                updateSeekProgress(targetMs);
            }
            VideoObserver videoObserver = observer;
            if (videoObserver != null) {
                videoObserver.onSeekTo(targetMs);
            }
            onSeekComplete();
        } else {
            if (targetMs >= 0) {
                return;
            }
            player.seekTo(0);
        }
        // The seek is logged with the position the skip started from.
        getVideoLogHelper().logSeek(reason, seekPositionMs.longValue());
        GenericVideoViewViewBinder binder = viewBinder;
        // While the controls are visible, the pressed icon is tinted (direction -1 is backward,
        // anything else forward) and hideLoadingTask is posted 100 ms later.
        if (binder.videoPlayerControls.getVisibility() == 0) {
            ImageView imageView;
            if (direction == -1) {
                imageView = binder.skipBackwardIcon;
            } else {
                imageView = binder.skipForwardIcon;
            }
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setColorFilter(1996488704, PorterDuff.Mode.SRC_ATOP);
            }
            imageView.invalidate();
            postDelayed(hideLoadingTask, 100L);
        }
    }

    /**
     * Runs only outside PAUSED and CANCELLED. It clears the request, caches the position per video
     * id with its origin, logs the pause, moves to PAUSED and marks the video unpaused-state false
     * in the store.
     */
    public final void pauseInternal(PlaybackReason reason, String playerState, String playerStateDetailedInfo,
            int playerStateCode, int playerStateSubCode, long positionMs, long lastPositionMs, long timestampMs) {
        cancelPendingTimeout();
        PlaybackStateMachine stateMachine = viewHolder.playbackState;
        PlaybackState state = stateMachine.getState();
        PlaybackState paused = PlaybackState.PAUSED;
        if (state != paused && stateMachine.getState() != PlaybackState.CANCELLED) {
            isPlayRequested = false;
            player.updateViewability(getViewability(), videoConfig.viewabilityThreshold);
            VideoLogHelper logHelper = getVideoLogHelper();
            PlaybackState previousState = stateMachine.getState();
            boolean noVideoId = TextUtils.isEmpty(getVideoId());
            String pauseSuffix = "";
            if (!noVideoId) {
                pauseSuffix = pendingPauseSuffix;
                pendingPauseSuffix = "";
            }
            String origin = getPlayerOrigin();
            if (logHelper.logger != null) {
                VideoInfoProvider video = logHelper.videoRef.get();
                if (video != null) {
                    String videoId = video.getVideoId();
                    try {
                        // In sync mode with no reported position, the position is estimated as
                        // elapsed uptime since the start plus the recorded start position: started
                        // at uptime 10000 at 5000 ms and paused at 13000 gives 8000 ms.
                        if (!PlayerSettings.isAsyncPlayback() && positionMs <= 0L) {
                            positionMs = SystemClock.uptimeMillis() - logHelper.startTimeMs + logHelper.positionMs;
                        }
                        long truncatedPosition = (int) positionMs;
                        boolean storeEnabled = VideoStateStore.enabled;
                        if (videoId != null) {
                            KeyValueCache positionCache = VideoStateStore.positionCache;
                            Long savedPosition = truncatedPosition;
                            positionCache.put(videoId, new Pair<>(savedPosition, origin));
                        }
                        // A pause is logged only after RESUME or STARTED; from any other state it
                        // is reported as unexpected instead.
                        if (previousState != PlaybackState.RESUME && previousState != PlaybackState.STARTED) {
                            String previousName = previousState.name();
                            String loggedVideoId = video.getVideoId();
                            BaseVideoLogHelper.logUnexpectedState(logHelper.errorReporter, "VideoLogHelper", "PAUSED",
                                    previousName, loggedVideoId);
                        } else {
                            if (logHelper.logger != null) {
                                VideoPlayer videoPlayer = ((FbVideoView) video).player;
                                String streamingFormatValue = video.getStreamingFormatValue();
                                Uri uri = videoPlayer.getVideoUri();
                                String host = uri != null ? uri.getHost() : null;
                                logHelper.logger.logPaused(reason, streamingFormatValue, host, playerState,
                                        playerStateDetailedInfo, pauseSuffix, positionMs / 1000.0F,
                                        logHelper.positionMs / 1000.0F, lastPositionMs / 1000.0F,
                                        video.getViewability(), playerStateCode, playerStateSubCode, timestampMs);
                            }
                            logHelper.onPausedLogged();
                        }
                    } catch (Exception e) {
                        logHelper.logError(new StringBuilder().append("Exception caught during logPaused: ").append(e)
                                .toString(), video.getVideoId(), video.getPlayerOrigin());
                        if (e instanceof NullPointerException) {
                            ErrorReporter reporter = logHelper.errorReporter;
                            if (reporter != null) {
                                reporter.reportException("NPE in videoView.logPaused", e, (short) 295);
                            }
                        }
                    }
                    Globals.getPerfLogger().markerEnd(1900562, (short) 2);
                }
            }
            stateMachine.setState(paused);
            String videoId = getVideoId();
            boolean storeEnabled = VideoStateStore.enabled;
            if (videoId != null) {
                VideoStateStore.pausedStates.put(videoId, false);
            }
            onSurfaceReady();
        }
    }

    /**
     * Event code 0 means no action; any other code goes to the screen's action dispatcher for this
     * view's screen id.
     */
    public final void dispatchPlayerEvent(short eventCode) {
        if (eventCode != 0) {
            LiteApp.INSTANCE.screenController.actionDispatcher.dispatch(getScreenId(), eventCode);
        }
    }

    /**
     * Only in fullscreen mode with the keep-screen-on flag; the window change is posted rather
     * than done inline.
     */
    public final void applyKeepScreenOn(boolean keepScreenOn) {
        if (isFullscreenMode() && VideoFlags.keepScreenOnEnabled) {
            LiteApp app = LiteApp.INSTANCE;
            if (app.getMainActivity() != null && app.getMainActivity() != null
                    && ((Activity) app.getMainActivity()).getWindow() != null) {
                Window window = ((Activity) app.getMainActivity()).getWindow();
                UiScheduler.postDelayed(new KeepScreenOnTask(window, this, keepScreenOn), 0L);
            }
        }
    }

    /**
     * Fires the config's threshold action once. Per-video mode skips videos already triggered; a
     * null id skips the check and fires. Global mode skips once the global flag is set, otherwise
     * it counts calls and fires when the count reaches thresholdCount (1 by default): with 3, the
     * first two calls return and the third fires. Firing marks both the video and the global flag.
     */
    public final void maybeTriggerThresholdAction(boolean perVideo) {
        VideoExtraConfig extraConfig = getExtraConfig();
        if (extraConfig != null) {
            Number actionId = extraConfig.thresholdActionId;
            if (actionId != null) {
                check: {
                    boolean alreadyTriggered;
                    if (perVideo) {
                        String videoId = getVideoId();
                        boolean storeEnabled = VideoStateStore.enabled;
                        if (videoId == null) {
                            break check;
                        }
                        alreadyTriggered = VideoStateStore.triggeredActions.contains(videoId);
                    } else {
                        alreadyTriggered = VideoStateStore.actionTriggered.get();
                    }
                    if (alreadyTriggered) {
                        return;
                    }
                    if (!perVideo) {
                        Number threshold = extraConfig.thresholdCount;
                        int required = threshold != null ? threshold.intValue() : 1;
                        if (VideoStateStore.actionCheckCount.incrementAndGet() < required) {
                            return;
                        }
                    }
                }
                dispatchPlayerEvent(actionId.shortValue());
                String videoId = getVideoId();
                if (videoId != null) {
                    VideoStateStore.triggeredActions.put(videoId, Boolean.TRUE);
                }
                VideoStateStore.actionTriggered.set(true);
                return;
            }
        }
    }

    /**
     * Async mode only; the update is posted to the main thread only when the value changes.
     */
    public final void updateVisibilityState(boolean visible) {
        if (PlayerSettings.isAsyncPlayback() && visibilityState != visible) {
            MainThread.HANDLER.post(new VisibilityUpdateTask(this, visible));
            visibilityState = visible;
        }
    }

    /**
     * True when the player is playing or a play request is still pending.
     */
    public final boolean isPlayingOrPending() {
        if (!player.isPlaying()) {
            boolean requested = isPlayRequested;
            boolean result = false;
            if (!requested) {
                return result;
            }
        }
        return true;
    }

    /**
     * Checks whether playback is inside a one-second trigger window, in whole seconds.
     * secondsBeforeEnd wins when it is in range, then percentBeforeEnd, then startSec. With a 60 s
     * video and secondsBeforeEnd 10, only second 50 returns true; with startSec 5, only second 5.
     */
    public final boolean isTimeTriggerReached(int startSec, int secondsBeforeEnd, int percentBeforeEnd) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        int positionSec = (int) unit.toSeconds(player.getCurrentPosition());
        int durationSec = (int) unit.toSeconds(player.getDuration());
        boolean reached = false;
        int windowEnd;
        if (secondsBeforeEnd >= 0 && secondsBeforeEnd <= durationSec) {
            int triggerSec = durationSec - secondsBeforeEnd;
            if (positionSec < triggerSec) {
                return reached;
            }
            windowEnd = triggerSec + 1;
        } else {
            // With 10 percent and 60 s, the threshold is 90: second 54 gives 90 (at most 90) and
            // second 55 gives about 91.7 (above), so 54 is true; at 53 the next second gives
            // exactly 90, which is not above, so it is false.
            if (percentBeforeEnd >= 0 && percentBeforeEnd <= 100) {
                float duration = durationSec;
                double threshold = 100 - percentBeforeEnd;
                if (positionSec / duration * 100.0 <= threshold
                        && (float) (double) (positionSec + 1) / duration * 100.0 > threshold) {
                    return true;
                }
                return reached;
            }
            if (startSec < 0 || startSec > durationSec || positionSec < startSec) {
                return reached;
            }
            windowEnd = startSec + 1;
        }
        if (positionSec >= windowEnd) {
            return reached;
        }
        return true;
    }

    /**
     * Hook for subclasses, called only for user-driven progress changes.
     */
    public void onUserProgressChanged(int progress) {}

    /**
     * Subclasses return false to stop setupMediaControllerIfDoesntExist from creating a
     * controller.
     */
    public boolean shouldEnableMediaControls() {
        return true;
    }

    public void requestPause() {
        pausePlayback();
    }

    public void onSeekComplete() {}

    /**
     * Skips 10 s back (direction -1) or forward (1) from the current position; a skip back past
     * the start seeks to 0.
     */
    public final void seekBy(PlaybackReason reason, int direction) {
        int position = player.getCurrentPosition();
        int target = position + direction * 10000;
        // A target of 0 or less becomes -1, which sends seekToPosition down the seek-to-start
        // path.
        seekToPosition(reason, (long) position, direction, target > 0 ? target : -1);
    }

    /**
     * Called after each state change in setRequestedPlayingState, pauseInternal and
     * cancelPlayback.
     */
    public abstract void onSurfaceReady();

    public abstract void onPlayerCreated();

    public abstract void onPlayerReleased();

    public abstract void onVideoCompleted();

    public abstract void hideVideoOverlay();

    public abstract void onSeekBarUpdated();

    /**
     * By default only refreshes the position/duration label.
     */
    public void updateSeekProgress(int positionMs) {
        setOverlayDurationToTime(positionMs);
    }

    /**
     * A first async start (video not ended) goes through the full start path; sync playback and
     * replays after the end go through the resume path with a user-initiated reason.
     */
    public void resumeOrStart(long positionMs, String playerState, String playerStateDetailedInfo,
            String playerTrackId) {
        if (!viewHolder.playbackState.isEnded() && PlayerSettings.isAsyncPlayback()) {
            onPlaybackStarted(positionMs, playerState, playerStateDetailedInfo, playerTrackId);
            return;
        }
        maybeResumePlayback(PlaybackReason.USER_INITIATED, positionMs);
    }

    public abstract void onPreparedFromMediaPlayer(MediaPlayer mediaPlayer);

    /**
     * Replaces the player only when the server allows it, a player exists, a reset was requested
     * and the view is not released. The old player is released first and the reset flag cleared,
     * so one request yields one rebuild. The new player gets the same callbacks and the media
     * controller. Returns whether a rebuild happened.
     */
    public boolean recreatePlayer() {
        AtomicBoolean released = isReleased;
        if (ServerConfig.getBoolean(4031, true) && player != null && videoConfig.needsPlayerReset && !released.get()) {
            player.release();
            videoConfig.needsPlayerReset = false;
            Activity drmActivity = getDrmActivity();
            boolean fallback = useFallbackPlayer.get();
            View rootView = viewBinder.getView(this);
            VideoViewHolder holder;
            VideoPlayer newPlayer;
            if (fallback) {
                Context context = rootView.getContext();
                holder = viewHolder;
                PlayerParams params = holder.playerParams;
                newPlayer = new FallbackVideoPlayer(context, params);
            } else {
                Context context = rootView.getContext();
                holder = viewHolder;
                newPlayer = VideoPlayerFactory.create(drmActivity, context, holder.playerParams);
            }
            player = newPlayer;
            newPlayer.setCallbacks(playerCallback, holder.playbackState);
            attachMediaController();
            return true;
        }
        return false;
    }

    public abstract boolean isFullscreenMode();

    public abstract boolean isPlayerHidden();

    public abstract boolean isFullscreen();

    /**
     * Commits a seek-bar drag: progress is scaled by max to the duration, so 25 of 100 on an 80000
     * ms video seeks to 20000 ms.
     */
    @Override
    public void onSeekBarProgress(int progress, int max) {
        VideoObserver videoObserver = observer;
        if (videoObserver != null) {
            videoObserver.onSeekCommitted();
        }
        View loadingBar = viewBinder.loadingBar;
        loadingBar.setVisibility(0);
        int position = (int) ((float) progress / max * player.getDuration());
        player.seekTo(position);
        VideoLogHelper logHelper = getVideoLogHelper();
        long seekStart = seekStartPositionMs;
        logHelper.logSeek(PlaybackReason.SEEK_BAR, seekStart);
        // A paused player's target is saved in the store so a later restore or request starts from
        // it.
        if (!player.isPlaying()) {
            VideoStateStore.savePosition(getVideoId(), position);
        }
        // Playback restarts only if it was active when the drag began; in async mode the loading
        // bar stays visible after the restart.
        if (wasPlayingOnSeek) {
            player.start();
            if (!PlayerSettings.isAsyncPlayback()) {
                loadingBar.setVisibility(4);
            }
        } else {
            loadingBar.setVisibility(4);
        }
        if (!isFullscreen()) {
            MediaController controller = mediaController;
            if (controller != null) {
                try {
                    // The controller is shown for 1500 ms; a RuntimeException from showing it is
                    // ignored.
                    controller.show(1500);
                } catch (RuntimeException e) {
                    // Failing to show the controller is not fatal.
                }
            }
        }
        onSeekBarUpdated();
    }

    @Override
    public final void onSeekBarProgressChanged(int progress, boolean fromUser) {
        // Progress is compared directly with the millisecond limit; reaching it sends a pause
        // through the player callback, whether or not the user moved the bar.
        long limit = playbackLimitMs;
        if (limit > 0L && progress >= limit) {
            playerCallback.onPaused(Ordinals.ORDINAL_0, "", "", -1, -1, -1L, -1L);
        }
        if (fromUser) {
            onUserProgressChanged(progress);
            VideoObserver videoObserver = observer;
            if (videoObserver != null) {
                videoObserver.onProgressChanged(progress);
            }
        }
    }

    @Override
    public final void onSeekBarStartTracking() {
        VideoObserver videoObserver = observer;
        if (videoObserver != null) {
            videoObserver.onSeekBarStartTracking();
        }
        // The start position is recorded before any pause so the later seek log has the true
        // origin.
        seekStartPositionMs = player.getCurrentPosition();
        boolean resumeAfterSeek;
        // Resume after the seek if the player was playing or asked to play, or if the flag is on
        // and no saved position exists; only then is the player paused for the drag.
        if (!player.isPlaying() && !isPlayRequested
                && (!MobileConfig.get().getBoolean(4611703619204808704L, false)
                        || VideoStateStore.hasSavedPosition(getVideoId()))) {
            resumeAfterSeek = false;
        } else {
            resumeAfterSeek = true;
        }
        wasPlayingOnSeek = resumeAfterSeek;
        if (resumeAfterSeek) {
            player.pause();
        }
        // All pending messages on the holder's handler are dropped while the user drags.
        viewHolder.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSeekBarStopTracking() {}

    /**
     * Pauses only a pausable player that is playing or asked to play; in sync mode a pending
     * request is cancelled first so its cancellation is logged. Audio focus is released in every
     * case.
     */
    public void pausePlayback() {
        if (player.canPause() && (player.isPlaying() || isPlayRequested)) {
            if (isPlayRequested && !PlayerSettings.isAsyncPlayback()) {
                cancelPlayback();
            }
            player.pause();
        }
        abandonAudioFocus();
    }

    /**
     * Nothing happens unless a reset is pending. The reset task runs on PlayerExecutor by default;
     * with the flag on it runs inline on the calling thread.
     */
    public final void maybeRunDeferredPlayback() {
        if (videoConfig.needsPlayerReset) {
            PlayerResetTask resetPlayerTask = new PlayerResetTask(this);
            if (!MobileConfig.get().getBoolean(4611699611999338496L, false)) {
                Globals.ensureInitialized();
                PlayerExecutor.INSTANCE.execute(resetPlayerTask);
                return;
            }
            resetPlayerTask.run();
        }
    }

    public final void onVolumeChanged(int streamType, float volume, boolean soundOn) {
        getVideoId();
        // The built-in sound icon is updated only when no external sound icon id (a value above 0)
        // is configured.
        if (videoConfig.externalSoundIconId <= 0) {
            viewHolder.soundIcon.setImageResource(soundOn ? R.drawable.sound_on : R.drawable.sound_off);
        }
        applyVolume(streamType, volume, soundOn);
        getVideoLogHelper().logVolume(soundOn, false);
        post(new SoundStateUpdateTask(this, soundOn));
    }

    /**
     * A height in dp is turned into pixels rounded to nearest: 100 dp at density 2.75 gives 275.5,
     * stored as 275. -1 is passed through unchanged as MATCH_PARENT.
     */
    public final void setHeight(int heightDp, boolean showOverlayGradient) {
        View overlayBackground = viewBinder.overlayBackgroundView;
        ViewGroup.LayoutParams layoutParams = overlayBackground.getLayoutParams();
        layoutParams.height = heightDp != -1
                ? (int) (heightDp * Resources.getSystem().getDisplayMetrics().density + 0.5F) : -1;
        overlayBackground.setLayoutParams(layoutParams);
        if (showOverlayGradient) {
            overlayBackground.setBackgroundResource(R.drawable.inline_video_overlay_gradient_background);
            return;
        }
        overlayBackground.setBackgroundColor(1711276032);
    }

    public List getAvailableCustomQualities() {
        return (List) customQualities.get();
    }

    /**
     * Debug text built from the id, player version, streaming format, mid-video settings, origin,
     * live flag, decoder and DASH video stream count.
     */
    public String getBaseDebugText() {
        return String.format(Locale.US,
                "videoId:%s player_version:%s streaming_format:%s \nmidVideoActionId:%s, midVideoTriggerSec:%s \nplayer_origin:%s is_live: %b video_decoder:%s \nnum_dash_video_stream:%d \n",
                getVideoId(), player.getPlayerVersion(), StreamingFormats.toValue(streamingFormat), midVideoActionId,
                Integer.valueOf(midVideoTriggerSec), getPlayerOrigin(), Boolean.valueOf(isLive),
                getVideoDecoderInfoRef(), Integer.valueOf(getVideoLogHelper().dashVideoStreamCount));
    }

    /**
     * Returns 0 when no player exists.
     */
    @Override
    public int getCurrentPositionMs() {
        MediaController.MediaPlayerControl control = player;
        if (control == null) {
            return 0;
        }
        return control.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        MediaController.MediaPlayerControl control = player;
        if (control == null) {
            return 0;
        }
        return control.getDuration();
    }

    /**
     * While a positive external seek-bar id is configured and no bar is cached, each call looks it
     * up again; the first successful lookup sets its listener and sets max to the duration.
     * Otherwise the inline bar is returned.
     */
    public SeekBar getInlineSeekBar() {
        if (videoConfig.externalSeekBarId > 0) {
            if (externalSeekBar == null) {
                getExternalSeekBarView();
                SeekBar bar = externalSeekBar;
                if (bar != null) {
                    bar.setOnSeekBarChangeListener(seekBarListener);
                    externalSeekBar.setMax(player.getDuration());
                }
            }
            SeekBar bar = externalSeekBar;
            if (bar != null) {
                return bar;
            }
        }
        return viewBinder.inlineSeekBar;
    }

    public LiteVideoObserver getLiteVideoObserver() {
        return observer;
    }

    public float getLoadingBarAlpha() {
        return viewBinder.loadingBar.getAlpha();
    }

    public abstract boolean getOrientationChangeEnabled();

    public abstract PlayerFormat getPlayerFormat();

    public PlayerVersion getPlayerVersion() {
        return player.getPlayerVersion();
    }

    public abstract int getScreenId();

    public abstract long getSeekBarVisibleMS();

    /**
     * Read under the shared lock so the format is not read mid-update.
     */
    @Override
    public String getStreamingFormatValue() {
        try {
            acquireStateLock();
            return StreamingFormats.toValue(streamingFormat);
        } finally {
            releaseStateLock();
        }
    }

    public abstract String getTrackingCode();

    /**
     * Buffered milliseconds are the buffer percentage of the duration, capped at the duration: 50
     * percent of 80000 ms gives 40000. Any exception is reported as a warning and yields 0.
     */
    public int getVideoBufferedProgress() {
        try {
            MediaController.MediaPlayerControl control = player;
            if (control != null) {
                return Math.min(control.getDuration() * player.getBufferPercentage() / 100, player.getDuration());
            }
        } catch (Exception e) {
            if (getVideoLogHelper().errorReporter != null) {
                getVideoLogHelper().errorReporter.reportWarning(e.getMessage() != null ? e.getMessage() : "",
                        (short) 2, (short) 410);
            }
        }
        return 0;
    }

    public final String getVideoDecoderInfoRef() {
        String decoderInfo = (String) videoDecoderInfo.get();
        return decoderInfo == null ? "Unset" : decoderInfo;
    }

    /**
     * Created on first use and reused afterwards; every logging path in this view goes through it.
     */
    public VideoLogHelper getVideoLogHelper() {
        VideoLogHelper logHelper = videoLogHelper;
        if (logHelper == null) {
            logHelper = new VideoLogHelper();
            videoLogHelper = logHelper;
        }
        return logHelper;
    }

    /**
     * Same error handling as the buffered-progress getter; returns 0 with no player or on failure.
     */
    public int getVideoPlayedProgress() {
        try {
            MediaController.MediaPlayerControl control = player;
            if (control != null) {
                return control.getCurrentPosition();
            }
        } catch (Exception e) {
            if (getVideoLogHelper().errorReporter != null) {
                getVideoLogHelper().errorReporter.reportWarning(e.getMessage() != null ? e.getMessage() : "",
                        (short) 2, (short) 410);
            }
        }
        return 0;
    }

    public final VideoPlayer getVideoPlayer() {
        return player;
    }

    /**
     * Returning true consumes every touch, so touches never reach views behind this one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Audio type and locale are applied only when a player exists and the server flag is on.
     */
    public void setAudioTypeAndLocale(String audioType, String locale) {
        if (player != null && ServerConfig.getBoolean(4429, false)) {
            player.setAudioType(audioType);
            player.setAudioLocale(locale);
        }
    }

    /**
     * Applied later from the view's message queue, so callers on other threads can use it.
     */
    public void setEndOfVideoSecondaryVisibility(int visibility) {
        post(new EndOfVideoSecondaryVisibilityTask(this, visibility));
    }

    public void setEndOfVideoVisibility(int visibility) {
        post(new EndOfVideoVisibilityTask(this, visibility));
    }

    public abstract void setIsSecondaryChannelLoggingEnabled(boolean enabled);

    public abstract void setLandscapeLayout(boolean landscape);

    /**
     * The inline loading text follows the alpha unless the config flag is on.
     */
    public void setLoadingTextAlpha(float alpha) {
        GenericVideoViewViewBinder binder = viewBinder;
        binder.loadingBar.setAlpha(alpha);
        if (!MobileConfig.get().getBoolean(4611698144732381184L, false)) {
            binder.loadingTextInline.setAlpha(alpha);
        }
    }

    /**
     * A previously set task is removed from the background handler before being replaced, so it
     * will not run.
     */
    public void setMidVideoActionRunnable(Runnable runnable) {
        Runnable previous = midVideoActionTask;
        if (previous != null) {
            BackgroundThread.HANDLER.handler.removeCallbacksAndMessages(previous);
        }
        midVideoActionTask = runnable;
    }

    /**
     * A non-null observer is attached to this view right away; passing null only clears the field.
     */
    public void setObserver(VideoObserver videoObserver) {
        observer = videoObserver;
        if (videoObserver != null) {
            videoObserver.attach(this);
        }
    }

    /**
     * Formats the label as "position / duration" using the player's current duration.
     */
    public void setOverlayDurationToTime(int positionMs) {
        String position = TimeFormatter.formatDuration(positionMs);
        String text = new StringBuilder().append(position).append(" / ")
                .append(TimeFormatter.formatDuration(player.getDuration())).toString();
        viewBinder.inlineSeekBarDuration.setText(text);
    }

    /**
     * Has no effect in async mode; in sync mode it pauses with the player's current position and
     * -1 for the unknown codes and times.
     */
    public void setPausedState(PlaybackReason reason) {
        if (!PlayerSettings.isAsyncPlayback()) {
            pauseInternal(reason, "", "", -1, -1, player.getCurrentPosition(), -1L, -1L);
        }
    }

    /**
     * Records a play request unless one is already pending. It marks the request, stamps the
     * request time later used for stall and startup times, optionally feeds TTI tracking, logs the
     * request with a start position, logs user plays, then moves to REQUESTED and calls the
     * subclass hook.
     */
    public void setRequestedPlayingState(RequestedPlayingState requestedState, PlaybackReason reason) {
        PlaybackStateMachine stateMachine = viewHolder.playbackState;
        PlaybackState state = stateMachine.getState();
        PlaybackState requested = PlaybackState.REQUESTED;
        if (state != requested) {
            isPlayRequested = true;
            player.updateViewability(getViewability(), videoConfig.viewabilityThreshold);
            getVideoLogHelper().requestedTimeMs = SystemClock.uptimeMillis();
            VideoLogHelper logHelper = getVideoLogHelper();
            // TTI tracking needs both server flags and a phase other than -1. Listeners are told
            // that video loading started, newest first. Then each marker logger, under its own
            // lock, marks the stall start, annotates media type and id, marks the phase status
            // (creating it if missing), and records any known load start.
            if (ServerConfig.getBoolean(2664, false)) {
                short ttiPhase = getTtiPhase();
                if (ServerConfig.getBoolean(1664, false) && ttiPhase != -1) {
                    TtiListenerRegistry registry = TtiListenerRegistry.INSTANCE;
                    MediaType mediaType = MediaType.VIDEO;
                    short currentPhase = getTtiPhase();
                    getVideoId();
                    synchronized (registry) {
                        ArrayList listeners = registry.listeners;
                        int size = listeners.size();
                        while (--size >= 0) {
                            ((TtiListener) listeners.get(size)).onMediaLoadStarted(mediaType, currentPhase);
                        }
                    }
                    short markerPhase = getTtiPhase();
                    String videoId = getVideoId();
                    ArrayList loggers = TtiRegistry.getLoggers();
                    int count = loggers.size();
                    while (--count >= 0) {
                        TtiMarkerLogger markerLogger = ((TtiLoggerHolder) loggers.get(count)).logger;
                        Object lock = markerLogger.lock;
                        synchronized (lock) {
                            Globals.getPerfLogger()
                                    .markerPoint(39595595, 0,
                                            TtiMarkerLogger.keyFor(new StringBuilder().append("first_stall")
                                                    .append("_start").toString(), markerPhase), null);
                            TtiMarkerLogger.annotate(TtiMarkerLogger.keyFor("media_type", markerPhase), "VIDEO");
                            TtiMarkerLogger.annotate(TtiMarkerLogger.keyFor("media_id", markerPhase), videoId);
                            TtiState ttiState = markerLogger.state;
                            AbstractMap phases = ttiState.phases;
                            Short phaseKey = markerPhase;
                            if (phases.containsKey(phaseKey)) {
                                ((TtiPhaseState) phases.get(phaseKey)).status = Ordinals.ORDINAL_2;
                            } else {
                                Integer status = Ordinals.ORDINAL_2;
                                phases.put(phaseKey, new TtiPhaseState(ttiState, status, null));
                            }
                            if (phases.containsKey(phaseKey)) {
                                Number loadStartMs = ((TtiPhaseState) phases.get(phaseKey)).loadStartMs;
                                if (loadStartMs != null) {
                                    Globals.getPerfLogger()
                                            .markerAnnotate(39595595, 0,
                                                    TtiMarkerLogger.keyFor("media_load_started", markerPhase),
                                                    loadStartMs.longValue());
                                }
                            }
                        }
                    }
                }
            }
            if (logHelper.logger != null) {
                logHelper.startedFlag = false;
                Globals.getPerfLogger().markerStart(1900562);
                Globals.getPerfLogger().markerAnnotate(1900562, "video_id", getVideoId());
                long positionMs;
                // In async mode the logged start position is the saved position, else the ready
                // player's position, else 0; sync mode uses the current position directly.
                if (PlayerSettings.isAsyncPlayback()) {
                    Number savedPosition = VideoStateStore.getSavedPosition(getVideoId(), -1L);
                    if (savedPosition != null) {
                        positionMs = savedPosition.longValue();
                    } else {
                        BasicVideoPlayer basicPlayer = player;
                        if (basicPlayer.isReady()) {
                            positionMs = basicPlayer.getPositionMs();
                        } else {
                            positionMs = 0L;
                        }
                    }
                } else {
                    positionMs = player.getCurrentPosition();
                }
                if (PlayerSettings.isAsyncPlayback()) {
                    logHelper.positionMs = positionMs;
                }
                VideoEventLogger logger = logHelper.logger;
                String streamingFormatValue = getStreamingFormatValue();
                float viewability = getViewability();
                logger.logRequestedPlaying(reason, VideoLogHelper.normalizeId(getVideoId()), requestedState,
                        streamingFormatValue, positionMs / 1000.0F, viewability);
            }
            // Only user-initiated requests log a user play; track presence is reported as false
            // when audio info is skipped.
            if (reason.equals(PlaybackReason.USER_INITIATED)) {
                boolean hasVideoTrack;
                boolean hasAudioTrack;
                if (!skipAudioInfo) {
                    hasVideoTrack = player.hasVideoTrack();
                    hasAudioTrack = player.hasAudioTrack();
                } else {
                    hasVideoTrack = false;
                    hasAudioTrack = false;
                }
                String videoId = getVideoId();
                getScreenId();
                VideoPlayTracker.logUserPlay(videoId, hasVideoTrack, player.isAudioEnabled(), hasAudioTrack);
            }
            stateMachine.setState(requested);
            onSurfaceReady();
            return;
        }
    }

    /**
     * Needs an action id or a CtaAction; with neither, the end CTA is marked absent. When present,
     * endCtaText must be non-null because isEmpty is called on it. The icon is a third of the
     * measured text height: 60 px gives a 20 px icon with 10 px padding. The click listener is
     * stored here, not attached to a view.
     */
    public void setUpEndOfVideoCTA(VideoExtraConfig extraConfig) {
        Short actionId = extraConfig.endCtaActionId;
        CtaAction endCta = extraConfig.endCta;
        if (actionId == null && endCta == null) {
            hasEndCta = false;
            return;
        }
        hasEndCta = true;
        String ctaText = extraConfig.endCtaText;
        if (!ctaText.isEmpty()) {
            TextView endOfVideoCtaText = viewBinder.endOfVideoCtaText;
            endOfVideoCtaText.setBackgroundResource(R.drawable.text_line_border);
            endOfVideoCtaText.setTextSize(14.0F);
            Context context = getContext();
            Drawable watchTvDrawable = context.getDrawable(R.drawable.watch_tv);
            if (watchTvDrawable != null) {
                endOfVideoCtaText.measure(0, 0);
                int iconSize = endOfVideoCtaText.getMeasuredHeight() / 3;
                watchTvDrawable.setBounds(0, 0, iconSize, iconSize);
                watchTvDrawable.setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                endOfVideoCtaText.setCompoundDrawables(watchTvDrawable, null, null, null);
                endOfVideoCtaText.setCompoundDrawablePadding(iconSize / 2);
            }
        }
        viewBinder.endOfVideoCtaText.setText(ctaText);
        endOfVideoClickListener = new EndOfVideoCtaClickListener(4, endCta, this, actionId);
    }

    /**
     * Needs both the factory flag and an action id; otherwise the secondary CTA is marked absent.
     * The icon is loaded as a 96 px image view, and its drawable is bounded at a third of the text
     * height plus 6 wide and 8 high. The text is laid out at wrap-content size with a 20 px top
     * margin.
     */
    public void setUpEndOfVideoSecondaryCTA(VideoExtraConfig extraConfig) {
        if (VideoPlayerFactory.secondaryCtaEnabled) {
            Short actionId = extraConfig.secondaryCtaActionId;
            if (actionId != null) {
                hasSecondaryCta = true;
                String ctaText = extraConfig.secondaryCtaText;
                if (!ctaText.isEmpty()) {
                    TextView endOfVideoSecondaryCtaText = viewBinder.endOfVideoSecondaryCtaText;
                    endOfVideoSecondaryCtaText.setText(ctaText);
                    endOfVideoSecondaryCtaText.setTextSize(14.0F);
                    endOfVideoSecondaryCtaText.setBackgroundResource(R.drawable.text_line_border);
                    String iconUrl = extraConfig.secondaryCtaImageUrl;
                    if (!iconUrl.isEmpty()) {
                        Context context = getContext();
                        Integer iconSizePx;
                        ImageView iconView = VideoViewHolder.createImageView(context, iconSizePx = 96, iconSizePx,
                                null, iconUrl, null);
                        if (iconView != null) {
                            Drawable drawable = iconView.getDrawable();
                            if (drawable != null) {
                                endOfVideoSecondaryCtaText.measure(0, 0);
                                int iconSize = endOfVideoSecondaryCtaText.getMeasuredHeight() / 3;
                                drawable.setBounds(0, 0, iconSize + 6, iconSize + 8);
                                drawable.setColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                                endOfVideoSecondaryCtaText.setCompoundDrawables(drawable, null, null, null);
                                endOfVideoSecondaryCtaText.setCompoundDrawablePadding(iconSize / 2);
                            }
                        }
                    }
                }
                secondaryClickListener = new CtaClickListener(12, actionId, this);
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(0, 20, 0, 0);
                viewBinder.endOfVideoSecondaryCtaText.setLayoutParams(layoutParams);
                return;
            }
        }
        hasSecondaryCta = false;
    }

    /**
     * After setting the resolution, it seeks to the position the player is already at.
     */
    public void setVideoResolution(String resolution) {
        if (player != null) {
            getVideoId();
            player.setVideoResolution(resolution);
            MediaController.MediaPlayerControl control = player;
            control.seekTo(control.getCurrentPosition());
        }
    }

    /**
     * Alpha is applied to the player's own view, not to this container.
     */
    public void setVideoViewAlpha(float alpha) {
        player.getView().setAlpha(alpha);
    }

    public abstract void setupGestureDetector(Context context);

    /**
     * Creates the controller at most once, and only when controls are enabled, then attaches it
     * through the usual path.
     */
    public void setupMediaControllerIfDoesntExist(Context context) {
        if (mediaController == null && shouldEnableMediaControls()) {
            mediaController = new MediaController(context);
            attachMediaController();
        }
    }
}

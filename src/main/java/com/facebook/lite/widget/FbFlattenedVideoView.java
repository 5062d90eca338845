/*
 * Hosts an inline video player inside a frame layout, with a loading bar, play icon and sound icon
 * inflated from a layout picked by VideoConfig. It tracks each playback in a PlaybackStateMachine
 * (a request, then started or resumed, then paused, cancelled or ended) and reports every step to
 * a VideoLogger, with times converted from milliseconds to seconds. Player callbacks reach the
 * view through a VideoPlayerListener built around it. VideoConfig.useStateTransitions picks one of
 * two modes: either the state machine accepts or rejects each transition, or the view checks the
 * current state itself and sets the new state after logging. playRequested, currentPosition and
 * the request and start timestamps carry the timing from one step to the next.
 */
package com.facebook.lite.widget;

import common.AudioMutedRunnable;
import common.BackgroundFadeRunnable;
import common.Checks;
import common.CleanupRunnable;
import common.ErrorReporter;
import common.LoadingVisibilityRunnable;
import common.PerfMarkers;
import common.PlayRequestType;
import common.PlaybackConfig;
import common.PlaybackState;
import common.PlaybackStateMachine;
import common.PlayerListener;
import common.PlayerVersion;
import common.Reporters;
import common.SettingsStore;
import common.SoundEvent;
import common.StreamingFormat;
import common.StyleableAttrs;
import common.UiExecutor;
import common.UpdateViewsRunnable;
import common.VideoConfig;
import common.VideoListener;
import common.VideoLogger;
import common.VideoPlayerListener;
import common.VideoPlayerView;
import common.VideoPositionCache;
import common.VideoViewContainer;
import common.ViewUtils;
import common.ViewabilityListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.facebook.lite.R;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Subclasses supply setupGestureDetector, which every constructor reaches through init, and
 * onCleanUp.
 */
public abstract class FbFlattenedVideoView extends FrameLayout {
    public static final String TAG;
    private MediaController mediaController;
    public GestureDetector gestureDetector;
    public ImageView videoPlayIcon;
    public TextView loadingTextInline;
    private TextView loadingText;
    public VideoListener videoListener;
    public LinearLayout loadingBar;
    public ImageView soundImageView;
    public final UiExecutor uiExecutor;

    public Uri videoUri;
    public String videoUriString;
    public String videoId;
    public VideoPlayerView videoView;
    /**
     * Shared with the player in init, so player callbacks and this view read and change the same
     * state.
     */
    public final PlaybackStateMachine stateMachine;
    public VideoLogger videoLogger;
    public PlaybackConfig playbackConfig;
    private ErrorReporter clientLogger;
    /**
     * Cleared by logRequested each time a play request is logged.
     */
    public boolean loggingReady;

    /**
     * Position in milliseconds taken at the last request, start or resume; logged positions divide
     * it by 1000.
     */
    public long currentPosition;
    /**
     * Uptime when a start or resume was last logged; logPaused uses it to estimate the position
     * when the player reports none.
     */
    private long requestStartMillis;
    /**
     * Uptime of the latest accepted play request, from which start, resume and cancel latencies
     * are measured.
     */
    private long requestedAtMillis;
    /**
     * Duration read when a start is logged, used by logPaused when the player is absent or reports
     * a duration of zero or less.
     */
    private long cachedDuration;
    /**
     * True from an accepted play request until a start, resume, pause or cancel clears it.
     */
    public boolean playRequested;
    public boolean wasEnded;
    private boolean trackVisibility;
    /**
     * With lastSoundOn, lets setSoundOn log a mute or unmute only on its first call or when the
     * sound setting changes.
     */
    private boolean soundStateKnown;
    private boolean lastSoundOn;
    public boolean loopEnabled;
    /**
     * Last volume passed to the player; the starting -1 differs from any real volume, so the first
     * applyVolume call always reaches the player.
     */
    public float volume;
    private int loadingBarColor;
    /**
     * States in which a pause is ignored, so repeated pauses and pauses after a cancel log
     * nothing.
     */
    private static final EnumSet<PlaybackState> pausedOrCancelledStates;
    public StreamingFormat streamingFormat;
    /**
     * onStarted locks on this list while it walks it.
     */
    private final List<ViewabilityListener> viewabilityListeners;
    private final ErrorReporter crashLogger;
    /**
     * Background the view fades back to when the loading views are hidden; init may replace it
     * from a styled attribute.
     */
    private ColorDrawable backgroundDrawable;
    private final Rect visibleRect;
    private boolean audioMuted;
    private PlayerListener playerListener;
    public boolean initialized;
    /**
     * The one pending delayed cleanup, or null when none is scheduled.
     */
    private Runnable cleanupRunnable;
    /**
     * Shared by all instances as the background while the loading views are shown.
     */
    private static ColorDrawable transparentDrawable;

    static {
        TAG = "FbFlattenedVideoView";
        transparentDrawable = new ColorDrawable(0);
        pausedOrCancelledStates = EnumSet.of(PlaybackState.PAUSED, PlaybackState.CANCELLED);
    }

    /**
     * All three constructors set the same defaults before calling init, so a changed default must
     * be changed in each of them.
     */
    public FbFlattenedVideoView(final Context context) {
        super(context);
        this.stateMachine = new PlaybackStateMachine();
        this.playerListener = new VideoPlayerListener(this);
        this.wasEnded = false;
        this.trackVisibility = true;
        this.soundStateKnown = false;
        this.lastSoundOn = false;
        this.loopEnabled = false;
        this.volume = -1.0f;
        this.streamingFormat = StreamingFormat.PROGRESSIVE_DOWNLOAD;
        this.loadingBarColor = -16777216;
        this.uiExecutor = UiExecutor.INSTANCE;
        this.viewabilityListeners = new ArrayList<>();
        this.crashLogger = Reporters.crashReporter;
        this.backgroundDrawable = new ColorDrawable(-16777216);
        this.visibleRect = new Rect();
        this.audioMuted = false;
        this.initialized = false;
        // A null attribute set makes init skip the styled attributes and keep these defaults.
        this.init((AttributeSet) null);
    }

    public FbFlattenedVideoView(final Context context, final AttributeSet set) {
        super(context, set);
        this.stateMachine = new PlaybackStateMachine();
        this.playerListener = new VideoPlayerListener(this);
        this.wasEnded = false;
        this.trackVisibility = true;
        this.soundStateKnown = false;
        this.lastSoundOn = false;
        this.loopEnabled = false;
        this.volume = -1.0f;
        this.streamingFormat = StreamingFormat.PROGRESSIVE_DOWNLOAD;
        this.loadingBarColor = -16777216;
        this.uiExecutor = UiExecutor.INSTANCE;
        this.viewabilityListeners = new ArrayList<>();
        this.crashLogger = Reporters.crashReporter;
        this.backgroundDrawable = new ColorDrawable(-16777216);
        this.visibleRect = new Rect();
        this.audioMuted = false;
        this.initialized = false;
        this.init(set);
    }

    public FbFlattenedVideoView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.stateMachine = new PlaybackStateMachine();
        this.playerListener = new VideoPlayerListener(this);
        this.wasEnded = false;
        this.trackVisibility = true;
        this.soundStateKnown = false;
        this.lastSoundOn = false;
        this.loopEnabled = false;
        this.volume = -1.0f;
        this.streamingFormat = StreamingFormat.PROGRESSIVE_DOWNLOAD;
        this.loadingBarColor = -16777216;
        this.uiExecutor = UiExecutor.INSTANCE;
        this.viewabilityListeners = new ArrayList<>();
        this.crashLogger = Reporters.crashReporter;
        this.backgroundDrawable = new ColorDrawable(-16777216);
        this.visibleRect = new Rect();
        this.audioMuted = false;
        this.initialized = false;
        this.init(set);
    }

    /**
     * With the position cache on, the first playback counts as a start and every later one as a
     * resume; with the cache off every call goes through onResumed.
     */
    public final void onPlaying(final long n) {
        if (!this.stateMachine.hasStarted() && VideoConfig.isPositionCacheEnabled()) {
            this.onStarted(n);
        }
        else {
            this.onResumed(n);
        }
    }

    /**
     * In the legacy branch the pause is logged before the state becomes PAUSED, because logPaused
     * checks that the prior state was STARTED or RESUME.
     */
    public final void handlePaused(final long n, final long interval, final int reason) {
        if (VideoConfig.useStateTransitions) {
            if (this.stateMachine.transitionUnlessIn(pausedOrCancelledStates, PlaybackState.PAUSED)) {
                this.playRequested = false;
                this.logPaused(n, interval, reason);
                this.updateViews();
            }
        }
        else if (this.stateMachine.getState() != PlaybackState.PAUSED && this.stateMachine.getState() != PlaybackState.CANCELLED) {
            this.playRequested = false;
            this.logPaused(n, interval, reason);
            this.stateMachine.setState(PlaybackState.PAUSED);
            this.updateViews();
        }
    }

    /**
     * Picks the position to report: with the position cache on, the cached position, else the live
     * position if the player is prepared, else 0; with the cache off, the player's current
     * position.
     */
    private void logRequested(final PlayRequestType requestType) {
        if (this.videoLogger == null) {
            return;
        }
        this.loggingReady = false;
        getContext();
        long position = 0L;
        if (VideoConfig.isPositionCacheEnabled()) {
            final Long cached = VideoPositionCache.getPosition(this.videoId);
            if (cached != null) {
                position = cached;
            }
            else if (this.videoView.isPrepared()) {
                position = this.videoView.getRealTimeCurrentPosition();
            }
        }
        else {
            position = this.videoView.getCurrentPosition();
        }
        // Only with the cache on does the chosen position become the base for later pause
        // estimates; with it off, requestPlay reads the position itself.
        if (VideoConfig.isPositionCacheEnabled()) {
            this.currentPosition = position;
        }
        // For example, a cached position of 12500 ms is logged as 12.5 seconds.
        this.videoLogger.logRequested(requestType, position / 1000.0f, this.streamingFormat);
    }

    /**
     * Builds a message from the current and target state names, such as "Invalid transition from
     * REQUESTED to PAUSED"; the logcat line is prefixed with the video id, and the message also
     * goes to the client logger when one is set.
     */
    private void logInvalidTransition(final PlaybackState state) {
        final String s = "Invalid transition from " + this.stateMachine.getState().name() + " to " + state.name();
        final String a = FbFlattenedVideoView.TAG;
        final StringBuilder sb = new StringBuilder();
        sb.append(this.videoId);
        sb.append(" ");
        sb.append(s);
        Log.e(a, sb.toString());
        if (this.clientLogger != null) {
            this.clientLogger.logMessage(s, (short) 2, (short) 386);
        }
    }

    /**
     * videoUri must not be null, since it is dereferenced before the try block; both fields are
     * stored before the player is called, so they keep the new values even if the player throws.
     */
    public final void setVideoUri(final Uri videoUri, final String s) {
        final Object[] args = {this.videoId, videoUri.toString()};
        this.videoUri = videoUri;
        this.videoUriString = s;
        try {
            videoView.setVideoUri(videoUri, videoUriString, videoId);
        }
        catch (final Exception ex) {
            // Player failures are logged here and not rethrown to the caller.
            logError("Exception caught while setting video uri: " + ex);
        }
    }

    /**
     * The inflated video_view must be either a VideoPlayerView or a FrameLayout; a FrameLayout
     * gets wrapped, and VideoConfig creates the player inside it.
     */
    private void init(final AttributeSet set) {
        final Context context = this.getContext();
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(VideoConfig.getLayoutResource(), this, true);
        final View view = this.findViewById(R.id.video_view);
        if (view instanceof VideoPlayerView) {
            this.videoView = (VideoPlayerView) view;
        }
        else {
            final VideoViewContainer container = new VideoViewContainer((FrameLayout) view);
            this.videoView = VideoConfig.createVideoView(view.getContext(), container);
        }
        this.videoPlayIcon = (ImageView) this.findViewById(R.id.video_play_icon);
        this.loadingBar = (LinearLayout) this.findViewById(R.id.loading_bar);
        this.loadingText = (TextView) this.findViewById(R.id.loading_text);
        this.loadingTextInline = (TextView) this.findViewById(R.id.loading_text_inline);
        this.soundImageView = (ImageView) this.findViewById(R.id.sound_image_view);
        if (set != null) {
            // Index 0 sets the loading bar color, 4 the background color, 2 whether the loading
            // text is shown, and 1 looping.
            final TypedArray array = context.obtainStyledAttributes(set, StyleableAttrs.FbVideoView);
            array.getBoolean(3, true);
            this.loadingBarColor = array.getColor(0, -16777216);
            ViewUtils.setBackground(this.loadingBar, new ColorDrawable(this.loadingBarColor));
            this.backgroundDrawable = new ColorDrawable(array.getColor(4, -16777216));
            final boolean showLoadingText = array.getBoolean(2, true);
            this.loadingText.setVisibility(showLoadingText ? 0 : 8);
            this.loopEnabled = array.getBoolean(1, false);
            // The TypedArray must be recycled after its values are read, and no reads may follow.
            array.recycle();
        }
        this.setupGestureDetector(context);
        // The listener is attached last, so player callbacks arrive only after the child views are
        // bound.
        this.videoView.setPlayerListener(this.playerListener, this.stateMachine);
        this.audioMuted = false;
        this.initialized = false;
    }

    // Shows or hides the loading views and, when asked, fades the background on API levels above 11.
    public static void updateLoadingState(final FbFlattenedVideoView view, final int visibility, final boolean animate) {
        // visibility is a View constant such as 0 (VISIBLE) or 4 (INVISIBLE); each change is
        // posted through the UI executor.
        if (view.trackVisibility) {
            view.uiExecutor.execute(new LoadingVisibilityRunnable(view, visibility));
        }
        if (Build.VERSION.SDK_INT > 11 && animate) {
            // Showing the loading views (0) fades toward 0 with the transparent drawable; any
            // other visibility fades toward 1 with this view's background drawable.
            final int alpha = visibility == 0 ? 0 : 1;
            final ColorDrawable drawable = visibility == 0 ? transparentDrawable : view.backgroundDrawable;
            view.uiExecutor.execute(new BackgroundFadeRunnable(view, alpha, view, drawable));
        }
    }

    /**
     * Logs with a new IllegalStateException so the logcat entry carries the caller's stack trace;
     * nothing is thrown.
     */
    public final void logError(final String s) {
        Log.e(FbFlattenedVideoView.TAG, "logError: " + s, new IllegalStateException());
        if (this.videoLogger != null) {
            this.videoLogger.logError(s);
        }
    }

    public final void setAudioMuted(final boolean audioMuted) {
        // Runs only when the feature flag is on and the value actually changes, so a repeated call
        // posts nothing.
        if (VideoConfig.audioStateUpdatesEnabled && this.audioMuted != audioMuted) {
            this.uiExecutor.execute(new AudioMutedRunnable(this, audioMuted));
            this.audioMuted = audioMuted;
        }
    }

    public final void setSoundOn(final boolean soundOn, final float volume) {
        final Object[] args = {soundOn, volume};
        // The icon and volume always update, but the sound state below is recorded only when a
        // logger is attached, so the first call after attaching one always logs.
        this.soundImageView.setImageResource(soundOn ? R.drawable.sound_on : R.drawable.sound_off);
        this.applyVolume(soundOn, volume);
        if (this.videoLogger == null) {
            return;
        }
        if (!this.soundStateKnown || soundOn != this.lastSoundOn) {
            final long realTimeCurrentPosition = this.videoView.getRealTimeCurrentPosition();
            final long duration = this.videoView.getDuration();
            if (soundOn) {
                // Positions and duration are sent in seconds: the last start position, the live
                // position, then the duration.
                videoLogger.logSoundEvent(SoundEvent.UNMUTED, VideoLogger.buildSoundParams(currentPosition / 1000.0f, realTimeCurrentPosition / 1000.0f, duration / 1000.0f, -1.0f, 0));
            }
            else {
                videoLogger.logSoundEvent(SoundEvent.MUTED, VideoLogger.buildSoundParams(currentPosition / 1000.0f, realTimeCurrentPosition / 1000.0f, duration / 1000.0f, -1.0f, 0));
            }
        }
        this.soundStateKnown = true;
        this.lastSoundOn = soundOn;
    }

    public void updateViews() {
        // Posted to the view's message queue, so the refresh runs on the UI thread after the
        // current state change has finished.
        this.post(new UpdateViewsRunnable(this));
    }

    public void startPlayback(final float n) {
        final Object[] args = {n, this.videoId};
        this.videoView.start();
        // Has no effect on volume if the player is not prepared yet, because applyVolume checks
        // that first.
        applyVolume(true, n);
    }

    public final void onStarted(final long l) {
        this.currentPosition = l;
        // With the cache off, a saved position and state NONE mean no request was logged yet, so
        // one is logged first to keep the order request, then start.
        if (!this.stateMachine.hasStarted()) {
            if (!VideoConfig.isPositionCacheEnabled() && VideoPositionCache.hasPosition(this.videoId) && this.stateMachine.getState() == PlaybackState.NONE) {
                this.setRequestedPlayingState(PlayRequestType.STARTED);
            }
            this.setStartedState(l);
        }
        this.playRequested = false;
        this.stateMachine.markStarted();
        // 4 is INVISIBLE: the loading views are hidden with a fade.
        updateLoadingState(this, 4, true);
        // Replaces any cleanup that is still pending, so only one delayed cleanup exists at a
        // time.
        scheduleCleanup("video started");
        // Locks the listener list while it reads the player view's on-screen rectangle, width and
        // position once per listener.
        synchronized (this.viewabilityListeners) {
            for (final ViewabilityListener listener : this.viewabilityListeners) {
                this.videoView.getView().getGlobalVisibleRect(this.visibleRect);
                this.videoView.getView().getWidth();
                this.videoView.getView().getX();
                this.videoView.getView().getY();
            }
        }
    }

    /**
     * position and the second argument are in milliseconds; both are converted to seconds for the
     * logger.
     */
    private void logPaused(long position, final long n, final int n2) {
        if (this.videoLogger == null) {
            return;
        }
        try {
            // Estimates a missing position. For example, a start logged at uptime 100000 from
            // position 3000, paused at uptime 105000, gives 8000 ms.
            if (position <= 0L) {
                position = SystemClock.uptimeMillis() - this.requestStartMillis + this.currentPosition;
            }
            long duration;
            if (this.videoView == null) {
                duration = this.cachedDuration;
            }
            else {
                duration = this.videoView.getDuration();
            }
            if (duration <= 0L) {
                duration = this.cachedDuration;
            }
            // Saves the position for a later seekToSavedPosition or logRequested, cut to int.
            VideoPositionCache.putPosition(this.videoId, (int) position);
            // In the legacy mode a pause is logged only from STARTED or RESUME; from any other
            // state it is reported as an invalid transition.
            if (!VideoConfig.useStateTransitions && this.stateMachine.getState() != PlaybackState.RESUME && this.stateMachine.getState() != PlaybackState.STARTED) {
                this.logInvalidTransition(PlaybackState.PAUSED);
            }
            else if (this.videoLogger != null) {
                this.videoLogger.logPaused(position / 1000.0f, this.currentPosition / 1000.0f, duration / 1000.0f, n / 1000.0f, n2, this.streamingFormat, this.videoView.getRemoteVideoUri(), this.getViewabilityIfRequired());
            }
        }
        catch (final Exception ex) {
            this.logError("Exception caught during logPaused: " + ex);
            if (ex instanceof NullPointerException) {
                this.crashLogger.reportException((short) 295, "NPE in FbFlattenedVideoView.logPaused", ex);
            }
        }
        // Reached whether or not logging failed, but skipped when no logger is attached, because
        // of the early return.
        PerfMarkers.markEnd(1900557);
    }

    /**
     * Reports the position at the last start or resume, not the live position, along with the
     * elapsed time in seconds.
     */
    public static void logEnded(final FbFlattenedVideoView view, final long elapsed, final int reason) {
        if (view.videoLogger != null) {
            PerfMarkers.markEnd(1900557);
            Checks.checkNotNull(view.videoLogger);
            view.videoLogger.logEnded(view.currentPosition / 1000.0f, view.videoView.getDuration() / 1000.0f, elapsed / 1000.0f, reason, view.streamingFormat,
                    view.videoView.getRemoteVideoUri(), view.getViewabilityIfRequired());
        }
    }

    private void scheduleCleanup(final String s) {
        // A delay of zero or less turns cleanup off completely.
        if (VideoConfig.getCleanupDelayMs() <= 0L) {
            return;
        }
        cancelCleanup(this, "clean up before start");
        final Object[] args = {this.videoId, s};
        this.cleanupRunnable = new CleanupRunnable(this);
        this.postDelayed(this.cleanupRunnable, VideoConfig.getCleanupDelayMs());
    }

    /**
     * Does nothing until the player is prepared; sound off forces volume 0, and the stored volume
     * changes only after setVolume succeeds, so a failed call is retried. For example, from -1,
     * (true, 0.5) sets 0.5 and then (false, 0.5) sets 0.0.
     */
    public final void applyVolume(final boolean soundOn, float volume) {
        if (this.videoView.isPrepared()) {
            if (!soundOn) {
                volume = 0.0f;
            }
            if (this.volume != volume) {
                try {
                    videoView.setVolume(volume);
                    this.volume = volume;
                }
                catch (final IllegalStateException ex) {
                    Log.e(FbFlattenedVideoView.TAG, "IllegalStateException caught", ex);
                }
            }
        }
    }

    public void pausePlayback() {
        // Acts when the player is playing or a request is still pending.
        if (this.videoView.canPause() && (this.isPlaying() || this.playRequested)) {
            if (this.playRequested) {
                // The pending request is cancelled first, while playRequested is still true,
                // because cancelRequest checks that flag and a pause would clear it.
                this.cancelRequest();
            }
            this.videoView.pause();
        }
    }

    public final void onResumed(final long n) {
        // With the cache on, a resume without a pending request is ignored.
        if (this.playRequested || !VideoConfig.isPositionCacheEnabled()) {
            this.playRequested = false;
            this.currentPosition = n;
            updateLoadingState(this, 4, !VideoConfig.disableResumeFade);
            // A resume is logged only after a start and only once until the state changes, so the
            // first playback with the cache off logs no resume here.
            if (this.stateMachine.hasStarted() && this.stateMachine.getState() != PlaybackState.RESUME) {
                this.setResumeState(n);
            }
            this.scheduleCleanup("video resumed");
        }
    }

    /**
     * Removes the pending cleanup from the message queue and clears the field, so scheduleCleanup
     * can post a new one.
     */
    public static void cancelCleanup(final FbFlattenedVideoView view, final String s) {
        if (view.cleanupRunnable == null) {
            return;
        }
        final Object[] args = {view.videoId, s};
        view.removeCallbacks(view.cleanupRunnable);
        view.cleanupRunnable = null;
    }

    private void logCancelled() {
        // This marker ends even when no logger is attached.
        PerfMarkers.markEnd(1900557);
        if (this.videoLogger == null) {
            return;
        }
        // The type is UNPAUSED if playback had started before, else STARTED; for example, a
        // request made 2500 ms earlier logs 2.5 seconds.
        this.videoLogger.logCancelled((SystemClock.uptimeMillis() - this.requestedAtMillis) / 1000.0f, this.stateMachine.hasStarted() ? PlayRequestType.UNPAUSED : PlayRequestType.STARTED, this.streamingFormat);
    }

    private void logStarted(final long n) {
        if (this.videoLogger == null) {
            return;
        }
        // Both fields are set only when a logger exists; logPaused relies on them for its
        // fallbacks.
        this.requestStartMillis = SystemClock.uptimeMillis();
        this.cachedDuration = this.videoView.getDuration();
        PerfMarkers.markEnd(1900562);
        this.videoLogger.logStarted(n / 1000.0f, (this.requestStartMillis - this.requestedAtMillis) / 1000.0f, this.streamingFormat, this.getViewabilityIfRequired());
        // setStartedState logs before setting STARTED, so in the legacy mode the state here must
        // still be REQUESTED.
        if (!VideoConfig.useStateTransitions && this.stateMachine.getState() != PlaybackState.REQUESTED) {
            this.logInvalidTransition(PlaybackState.STARTED);
        }
    }

    private void logResumed(final long n) {
        if (this.videoLogger == null) {
            return;
        }
        // Unlike logStarted, this keeps the duration cached at the start.
        this.requestStartMillis = SystemClock.uptimeMillis();
        PerfMarkers.markEnd(1900562);
        this.videoLogger.logResumed(n / 1000.0f, (this.requestStartMillis - this.requestedAtMillis) / 1000.0f, this.streamingFormat, this.getViewabilityIfRequired());
        if (!VideoConfig.useStateTransitions && this.stateMachine.getState() != PlaybackState.REQUESTED) {
            this.logInvalidTransition(PlaybackState.RESUME);
        }
    }

    public float getLoadingBarAlpha() {
        float alpha;
        // The alpha property exists only from API 11; older devices report fully opaque.
        if (Build.VERSION.SDK_INT >= 11) {
            alpha = this.loadingBar.getAlpha();
        }
        else {
            alpha = 1.0f;
        }
        return alpha;
    }

    public PlayerVersion getPlayerVersion() {
        // Decided by VideoConfig alone, not by the player actually in use.
        if (VideoConfig.useTextureView()) {
            return PlayerVersion.TEXTURE;
        }
        return PlayerVersion.SURFACE;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public float getViewability() {
        // Returns 1 only when this view's visibility is VISIBLE, else 0; the part of the view on
        // screen is not taken into account.
        return (this.getVisibility() == 0) ? 1.0f : 0.0f;
    }

    public float getViewabilityIfRequired() {
        float viewability;
        // The setting is read on every call; -1 means viewability is not logged.
        if (SettingsStore.getBoolean(ViewUtils.getApplicationContext(), "video_log_viewability", false)) {
            viewability = this.getViewability();
        }
        else {
            viewability = -1.0f;
        }
        return viewability;
    }

    public final boolean isPlaying() {
        return this.videoView.isPlaying();
    }

    /**
     * Seeks to the cached position and returns it in milliseconds cut to int, or returns 0 without
     * seeking when nothing is cached.
     */
    public final int seekToSavedPosition() {
        int intValue = 0;
        (new Object[1])[0] = this.videoId;
        final Long saved = VideoPositionCache.getPosition(this.videoId);
        if (saved != null) {
            final Object[] args = {this.videoId, saved};
            intValue = saved.intValue();
            videoView.seekTo(intValue);
        }
        return intValue;
    }

    public final void requestPlay() {
        // STARTED is used only for the first play with the cache on; every other request is
        // UNPAUSED.
        this.setRequestedPlayingState((!this.stateMachine.hasStarted() && VideoConfig.isPositionCacheEnabled()) ? PlayRequestType.STARTED : PlayRequestType.UNPAUSED);
        if (!VideoConfig.isPositionCacheEnabled()) {
            // With the cache off, the request takes the player's position as the base for later
            // pause estimates.
            this.currentPosition = this.videoView.getCurrentPosition();
        }
        // Every play request asks for the audio to be muted.
        this.setAudioMuted(true);
    }

    public final void logPauseAtCurrentPosition() {
        // Passes -1 for the last two arguments, which logPaused forwards unchanged to the logger.
        this.handlePaused(this.videoView.getCurrentPosition(), -1L, -1);
    }

    public final void cancelRequest() {
        if (VideoConfig.useStateTransitions) {
            // Only a pending request can be cancelled; in the legacy branch the cancel is logged
            // before the state becomes CANCELLED.
            if (this.playRequested && this.stateMachine.transitionTo(PlaybackState.CANCELLED)) {
                this.playRequested = false;
                this.logCancelled();
                this.updateViews();
            }
        }
        else if (this.stateMachine.getState() != PlaybackState.CANCELLED && this.playRequested) {
            this.playRequested = false;
            this.logCancelled();
            this.stateMachine.setState(PlaybackState.CANCELLED);
            this.updateViews();
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // Consumes every touch, so touches stop at this view and none reach its parent.
        return true;
    }

    public void setClientLogger(final ErrorReporter clientLogger) {
        this.clientLogger = clientLogger;
        // The state machine reports to the same logger as this view.
        this.stateMachine.errorReporter = clientLogger;
    }

    public void setLoadingTextAlpha(final float n) {
        if (Build.VERSION.SDK_INT >= 11) {
            // Fades the loading bar and the inline text only; the separate loading text is
            // untouched, and nothing changes below API 11.
            this.loadingBar.setAlpha(n);
            this.loadingTextInline.setAlpha(n);
        }
    }

    public void setRequestedPlayingState(final PlayRequestType requestType) {
        if (VideoConfig.useStateTransitions) {
            // A repeated request while one is pending is ignored, so requestedAtMillis keeps the
            // time of the first request.
            if (this.stateMachine.transitionTo(PlaybackState.REQUESTED)) {
                this.playRequested = true;
                this.requestedAtMillis = SystemClock.uptimeMillis();
                this.logRequested(requestType);
                this.updateViews();
            }
        }
        else if (this.stateMachine.getState() != PlaybackState.REQUESTED) {
            this.playRequested = true;
            this.requestedAtMillis = SystemClock.uptimeMillis();
            this.logRequested(requestType);
            this.stateMachine.setState(PlaybackState.REQUESTED);
            this.updateViews();
        }
    }

    public void setResumeState(final long n) {
        if (VideoConfig.useStateTransitions) {
            // The resume is logged only if the state machine accepts the move to RESUME.
            if (this.stateMachine.transitionTo(PlaybackState.RESUME)) {
                this.logResumed(n);
            }
        }
        else if (this.stateMachine.getState() != PlaybackState.RESUME) {
            this.logResumed(n);
            this.stateMachine.setState(PlaybackState.RESUME);
        }
    }

    public void setStartedState(final long n) {
        if (VideoConfig.useStateTransitions) {
            // The start is logged only if the state machine accepts the move to STARTED.
            if (this.stateMachine.transitionTo(PlaybackState.STARTED)) {
                this.logStarted(n);
            }
        }
        else if (this.stateMachine.getState() != PlaybackState.STARTED) {
            this.logStarted(n);
            this.stateMachine.setState(PlaybackState.STARTED);
        }
    }

    public void setVideoViewAlpha(final float n) {
        // Changes the player view's alpha only, not this frame's; nothing happens below API 11.
        if (Build.VERSION.SDK_INT >= 11) {
            this.videoView.getView().setAlpha(n);
        }
    }

    public void setupMediaControllerIfDoesntExist(final Context context) {
        // Created once; later calls keep the first controller even if they pass another context.
        if (this.mediaController == null) {
            this.mediaController = new MediaController(context);
            this.mediaController.setAnchorView(this.videoView.getView());
            this.mediaController.setMediaPlayer(this.videoView);
            this.mediaController.setEnabled(true);
            this.videoView.setMediaController(this.mediaController);
        }
    }

    /**
     * Hook for subclasses; no method in this class calls it directly.
     */
    public abstract void onCleanUp();

    /**
     * Called from init during construction, before a subclass's own field initializers have run.
     */
    public abstract void setupGestureDetector(final Context context);
}

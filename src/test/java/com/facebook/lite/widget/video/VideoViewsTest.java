/*
 * Drives the app's video views under Robolectric: FBFullScreenVideoView, a FbFlattenedVideoView
 * subclass, FBPopupVideoView and VideoViewWithEvents. Each test attaches a view to a set-up
 * activity and fakes preparation. It gives the shadow VideoView a duration and calls its prepared
 * listener with a MediaPlayer prepared on registered media info. The assertions then read back
 * playback state machines, dispatched events, logged lines, positions saved in VideoStateStore,
 * and what the controls do when clicked. Some of this state is static, so tearDown resets it after
 * every test.
 */
package com.facebook.lite.widget.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.facebook.lite.FreshProcess;
import com.facebook.lite.util.LayoutBuilder.GenericVideoViewViewBinder;
import com.facebook.lite.widget.FBPopupVideoView;
import com.facebook.lite.widget.FbFlattenedVideoView;
import com.facebook.lite.widget.PlayPauseSeekListener;
import com.facebook.lite.widget.VideoViewWithEvents;

import X.LiteApp;
import X.PlaybackReason;
import X.PlaybackState;
import X.PlayerInfo;
import X.VideoEvent;
import X.VideoObserver;
import X.VideoStateStore;

import common.ClientLogger;
import common.PlayRequestType;
import common.PopupVideoTracker;
import common.StreamingFormat;
import common.VideoConfig;
import common.VideoLogger;

import shared.OverlayConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

/**
 * The video views play through VideoView (Robolectric's ShadowVideoView keeps its state); the
 * prepared MediaPlayer handed to them is a ShadowMediaPlayer given a duration.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewsTest {

    @After
    public void tearDown() {
        // This static switch outlives a test; turning it off here keeps the transition rules
        // enabled in one test from reaching the next.
        VideoConfig.useStateTransitions = false;
        // Runs after every test, whatever its outcome, so later tests start from reset process
        // state.
        FreshProcess.reset();
    }

    private static Activity activity() {
        // setup takes the activity through create, start and resume, so a view set as content is
        // attached to a window.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A MediaPlayer prepared on a media file of durationMs. */
    private static MediaPlayer preparedPlayer(String path, int durationMs) throws Exception {
        // Registers this path with a duration and a preparation delay of 0, so the shadow player
        // accepts setDataSource and prepare on it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(path);
        mediaPlayer.prepare();
        return mediaPlayer;
    }

    /** The player's VideoView reports the video prepared, as it does once the file is open. */
    private static void prepare(VideoView player, String path, int durationMs) throws Exception {
        // The URI is set first so the view has a source; the shadow duration and the prepared
        // callback then take the place of real decoding.
        player.setVideoURI(Uri.parse(path));
        shadowOf(player).setDuration(durationMs);
        // The listener is the one the view registered on its VideoView, so this call runs the
        // view's own prepare handling.
        shadowOf(player).getOnPreparedListener().onPrepared(preparedPlayer(path, durationMs));
    }

    private static FBFullScreenVideoView fullScreenView(Activity activity, String videoId) {
        FBFullScreenVideoView view = new FBFullScreenVideoView(activity, null, 0, 0);
        activity.setContentView(view);
        // The id set here keys the saved position in VideoStateStore and is expected back in
        // PlayerInfo.
        view.videoIdRef.set(videoId);
        return view;
    }

    /**
     * Records only player-info reports and resume counts; its other callbacks do nothing.
     */
    private static final class Observer implements VideoObserver {
        final List<PlayerInfo> infos = new ArrayList<>();
        int resumes;

        @Override public void attach(FbVideoView view) {}
        @Override public void onProgressChanged(int progressMs) {}
        @Override public void onSeekBarStartTracking() {}
        @Override public void onSeekCommitted() {}
        @Override public void onSeekTo(int positionMs) {}
        @Override public void onPlayerInfo(PlayerInfo info) { infos.add(info); }
        @Override public void onResumed() { resumes++; }
    }

    @Test
    public void fbVideoViewPreparesPlaysPausesAndReportsToItsListeners() throws Exception {
        FBFullScreenVideoView view = fullScreenView(activity(), "job-1");
        Observer observer = new Observer();
        view.setObserver(observer);
        List<VideoEvent> events = new ArrayList<>();
        // Events are gathered through the dispatcher's listener list so the exact sequence can be
        // compared.
        view.eventDispatcher.listeners.add((video, event) -> events.add(event));

        // Preparing alone is expected to start playback: the seek bar max becomes 60000, the state
        // becomes STARTED, and a single STARTED_PLAYING event is sent.
        prepare((VideoView) view.player, "file:///sdcard/job-1.mp4", 60000);
        assertTrue(view.isPrepared.get());
        assertEquals(60000, view.getInlineSeekBar().getMax());
        assertTrue(view.player.isPlaying());
        assertEquals(PlaybackState.STARTED, view.viewHolder.playbackState.getState());
        assertEquals(List.of(VideoEvent.STARTED_PLAYING), events);
        PlayerInfo info = observer.infos.get(0);
        assertEquals("job-1", info.videoId);
        assertEquals(60000, info.durationMs);
        assertEquals(PlaybackState.STARTED, info.state);

        view.player.seekTo(12000);
        assertEquals(12000, view.getCurrentPositionMs());
        // Pausing at 12000 ms is expected to save that position under "job-1"; the cached-position
        // test builds on this behaviour.
        view.pausePlayback();
        assertFalse(view.player.isPlaying());
        assertEquals(PlaybackState.PAUSED, view.viewHolder.playbackState.getState());
        assertEquals(List.of(VideoEvent.STARTED_PLAYING, VideoEvent.PAUSED), events);
        // -1 is the default passed in; the result is a boxed Long, so it is unboxed for the
        // comparison.
        assertEquals(12000L, VideoStateStore.getSavedPosition("job-1", -1L).longValue());
    }

    @Test
    public void fbVideoViewStatesFollowTheirRules() throws Exception {
        FBFullScreenVideoView view = fullScreenView(activity(), "rules-1");
        List<VideoEvent> events = new ArrayList<>();
        view.eventDispatcher.listeners.add((video, event) -> events.add(event));
        X.PlaybackStateMachine states = view.viewHolder.playbackState;

        // Nothing to cancel without a request; a request is made once.
        view.cancelPlayback();
        // cancelPlayback with no request leaves the state at NONE.
        assertEquals(PlaybackState.NONE, states.getState());
        view.startPlayback();
        assertEquals(PlaybackState.REQUESTED, states.getState());
        assertTrue(view.isPlayRequested);

        // A player error cancels the waiting request; a pause after a cancel is dropped.
        shadowOf((VideoView) view.player).getOnErrorListener().onError(null, 1, -1004);
        // After the error callback (what 1, extra -1004), the waiting request is expected to end
        // as CANCELLED, with one ERROR event.
        assertEquals(PlaybackState.CANCELLED, states.getState());
        assertFalse(view.isPlayRequested);
        assertEquals(List.of(VideoEvent.ERROR), events);
        // This pause at 1000 ms comes after the cancel, so it is dropped: the state stays
        // CANCELLED and nothing is saved, so getSavedPosition returns null.
        view.pauseInternal(PlaybackReason.USER_INITIATED, "", "", -1, -1, 1000L, -1L, -1L);
        assertEquals(PlaybackState.CANCELLED, states.getState());
        assertNull(VideoStateStore.getSavedPosition("rules-1", -1L));

        // Requested, started, paused; a second pause changes nothing.
        view.startPlayback();
        // onPlaybackStarted moves the new request to STARTED.
        view.onPlaybackStarted(0L, "PLAYING", "", "");
        assertEquals(PlaybackState.STARTED, states.getState());
        view.pauseInternal(PlaybackReason.USER_INITIATED, "", "", -1, -1, 5000L, -1L, -1L);
        // The second pause, at 7000 ms, is ignored, so the saved position stays at 5000 from the
        // first pause.
        view.pauseInternal(PlaybackReason.USER_INITIATED, "", "", -1, -1, 7000L, -1L, -1L);
        assertEquals(PlaybackState.PAUSED, states.getState());
        assertEquals(5000L, VideoStateStore.getSavedPosition("rules-1", -1L).longValue());

        // Played to the end and played again, it resumes rather than starts.
        view.player.start();
        // Completion is expected to mark the state machine as ended; calling A1C(0, true, true)
        // afterwards then gives RESUME rather than STARTED.
        shadowOf((VideoView) view.player).getOnCompletionListener().onCompletion(null);
        assertTrue(states.isEnded());
        view.A1C(0, true, true);
        assertEquals(PlaybackState.RESUME, states.getState());
    }

    @Test
    public void aPreparedVideoResumesFromItsCachedPosition() throws Exception {
        Activity activity = activity();
        FBFullScreenVideoView first = fullScreenView(activity, "cached-1");
        prepare((VideoView) first.player, "file:///sdcard/cached-1.mp4", 60000);
        // Seeking to 21000 and pausing saves 21000 under "cached-1" for the next view of that id.
        first.player.seekTo(21000);
        first.pausePlayback();

        // Another view of the same video starts where the first one paused.
        FBFullScreenVideoView second = fullScreenView(activity, "cached-1");
        // The second view shares the id, so on prepare it is expected to seek to the saved 21000
        // and play.
        prepare((VideoView) second.player, "file:///sdcard/cached-1.mp4", 60000);
        assertEquals(21000, second.getCurrentPositionMs());
        assertTrue(second.player.isPlaying());
        // Within 15 ms of the cached position it is not sought again.
        second.player.seekTo(21010);
        // The saved position is 21000 and the player sits at 21010, 10 ms away, which is inside
        // the 15 ms tolerance. restoreSavedPosition therefore returns 21010 and leaves the player
        // there.
        assertEquals(21010, second.restoreSavedPosition(null));
        assertEquals(21010, second.getCurrentPositionMs());

        // Without a cached position the extra config's start position applies; a live video is
        // never sought.
        FBFullScreenVideoView fresh = fullScreenView(activity, "cached-2");
        // Nothing is saved for "cached-2", so the configured 4000 ms start position applies on
        // prepare.
        fresh.extraConfig.startPositionMs = 4000L;
        prepare((VideoView) fresh.player, "file:///sdcard/cached-2.mp4", 60000);
        assertEquals(4000, fresh.getCurrentPositionMs());
        FBFullScreenVideoView live = fullScreenView(activity, "cached-1");
        // A saved 21000 exists for "cached-1", yet a live view is expected to stay at 0, and
        // restoreSavedPosition returns 0.
        live.isLive = true;
        assertEquals(0, live.restoreSavedPosition(live.extraConfig));
        assertEquals(0, live.getCurrentPositionMs());
    }

    @Test
    public void fullScreenControlsRunTheirClickKinds() throws Exception {
        Activity activity = activity();
        FBFullScreenVideoView view = fullScreenView(activity, "controls-1");
        prepare((VideoView) view.player, "file:///sdcard/controls-1.mp4", 60000);
        GenericVideoViewViewBinder controls = view.viewBinder;
        // Playback is already running after prepare, so the first click pauses and the second
        // plays again.
        controls.videoPlayIcon.performClick();
        assertFalse(view.player.isPlaying());
        controls.videoPlayIcon.performClick();
        assertTrue(view.player.isPlaying());
        view.player.seekTo(30000);
        // From 30000, skip forward lands at 40000 and skip back returns to 30000, a 10000 ms step
        // each way.
        controls.skipForwardIcon.performClick();
        assertEquals(40000, view.getCurrentPositionMs());
        controls.skipBackwardIcon.performClick();
        assertEquals(30000, view.getCurrentPositionMs());

        // The overlay and the sound icon send the overlay's actions to the screen; without an
        // audio-only action the sound icon closes the overlay.
        Queue<int[]> sent = LiteApp.INSTANCE.screenController.actionDispatcher.pending;
        // Cleared so that only actions from the clicks below are counted.
        sent.clear();
        // With OverlayConfig(5, 6), tapping the visible overlay sends 5 and the sound icon sends
        // 6; the second element of each queued array holds the action.
        view.overlayConfig = new OverlayConfig(5, 6);
        controls.overlayBackgroundView.setVisibility(View.VISIBLE);
        controls.overlayBackgroundView.performClick();
        controls.soundImageView.performClick();
        assertEquals(List.of(5, 6), sent.stream().map(action -> action[1]).collect(Collectors.toList()));
        view.overlayConfig = new OverlayConfig(5, null);
        // With no second action, this click sends nothing, clears overlayConfig and hides the
        // overlay background, so the queue stays at two.
        controls.soundImageView.performClick();
        assertNull(view.overlayConfig);
        assertEquals(View.GONE, controls.overlayBackgroundView.getVisibility());
        assertEquals(2, sent.size());

        // The orientation and full-screen icons turn the activity from portrait to landscape and back.
        controls.orientationIconImageView.performClick();
        // The first rotation click turns portrait into landscape; the full-screen icon then
        // requests portrait again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        controls.videoFullScreenIcon.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    /**
     * onCleanUp and setupGestureDetector are overridden with empty bodies, so those steps do
     * nothing here.
     */
    private static final class Flattened extends FbFlattenedVideoView {
        Flattened(Context context) {
            super(context);
        }

        @Override public void onCleanUp() {}
        @Override public void setupGestureDetector(Context context) {}
    }

    /**
     * Turns each logging call into a short line naming its kind and position in seconds, so tests
     * can compare the whole sequence as strings.
     */
    private static final class Logger extends VideoLogger {
        final List<String> logged = new ArrayList<>();

        Logger(String videoId) {
            super(videoId);
        }

        @Override
        public void logRequested(PlayRequestType requestType, float positionSec, StreamingFormat format) {
            // For example, a play request from position 0 records "requested STARTED 0.0".
            logged.add("requested " + requestType + " " + positionSec);
        }

        @Override
        public void logStarted(float positionSec, float startupSec, StreamingFormat format, float viewability) {
            logged.add("started " + positionSec);
        }

        @Override
        public void logResumed(float positionSec, float startupSec, StreamingFormat format, float viewability) {
            logged.add("resumed " + positionSec);
        }

        @Override
        public void logPaused(float positionSec, float startPositionSec, float durationSec, float intervalSec,
                int reason, StreamingFormat format, Uri videoServer, float viewability) {
            logged.add("paused " + positionSec);
        }

        @Override
        public void logCancelled(float stallSec, PlayRequestType requestType, StreamingFormat format) {
            logged.add("cancelled " + requestType);
        }
    }

    /**
     * Builds, attaches and prepares a flattened view whose 30000 ms video sits at a path formed
     * from its id.
     */
    private static Flattened flattenedView(Activity activity, String videoId) throws Exception {
        Flattened view = new Flattened(activity);
        activity.setContentView(view);
        view.videoId = videoId;
        view.videoLogger = new Logger(videoId);
        String path = "file:///sdcard/" + videoId + ".mp4";
        view.setVideoUri(Uri.parse(path), null);
        // Idles the main looper after setVideoUri so any work posted to it has run before the
        // duration and prepared callback are set.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((VideoView) view.videoView).setDuration(30000);
        shadowOf((VideoView) view.videoView).getOnPreparedListener().onPrepared(preparedPlayer(path, 30000));
        return view;
    }

    @Test
    public void flattenedViewPlaysAndPauses() throws Exception {
        Flattened view = flattenedView(activity(), "flat-1");
        Logger logger = (Logger) view.videoLogger;
        assertTrue(view.videoView.isPrepared());
        assertEquals("file:///sdcard/flat-1.mp4", shadowOf((VideoView) view.videoView).getVideoURIString());

        // A request followed by startPlayback logs a request and a start at 0.0 s. The seek to
        // 8000 ms makes the pause log "paused 8.0" and save 8000.
        view.requestPlay();
        view.startPlayback(1.0f);
        assertTrue(view.isPlaying());
        assertEquals(common.PlaybackState.STARTED, view.stateMachine.getState());
        assertTrue(view.stateMachine.hasStarted());
        view.videoView.seekTo(8000);
        view.pausePlayback();
        assertFalse(view.isPlaying());
        assertEquals(common.PlaybackState.PAUSED, view.stateMachine.getState());
        assertEquals(List.of("requested STARTED 0.0", "started 0.0", "paused 8.0"), logger.logged);
        assertEquals(8000L, VideoStateStore.getSavedPosition("flat-1", -1L).longValue());

        // Played again, it resumes from there.
        view.requestPlay();
        // The saved 8000 ms turns this second play into a RESUME, and a resume is logged instead
        // of a start.
        view.startPlayback(1.0f);
        assertEquals(common.PlaybackState.RESUME, view.stateMachine.getState());
        assertEquals("resumed 8.0", logger.logged.get(logger.logged.size() - 1));
        // The play icon is checked only after the main looper has run its queued work, at which
        // point it is expected to be GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.videoPlayIcon.getVisibility());
    }

    @Test
    public void flattenedStateMachineRefusesMovesOutsideItsRules() throws Exception {
        // Enables the transition rules checked here; tearDown disables them again.
        VideoConfig.useStateTransitions = true;
        Flattened view = flattenedView(activity(), "flat-2");
        Logger logger = (Logger) view.videoLogger;
        // A start, resume or cancel needs a request first.
        view.setStartedState(0L);
        // Start, resume and cancel without a prior request are each refused: the state stays NONE
        // and nothing is logged.
        view.setResumeState(0L);
        view.cancelRequest();
        assertEquals(common.PlaybackState.NONE, view.stateMachine.getState());
        assertTrue(logger.logged.isEmpty());

        // A request can be cancelled once; a pause after it is not logged.
        view.requestPlay();
        view.cancelRequest();
        assertEquals(common.PlaybackState.CANCELLED, view.stateMachine.getState());
        // A pause after the cancel leaves the state at CANCELLED and adds no log line.
        view.handlePaused(1000L, -1L, 0);
        assertEquals(common.PlaybackState.CANCELLED, view.stateMachine.getState());
        assertEquals(List.of("requested STARTED 0.0", "cancelled STARTED"), logger.logged);

        // Requested again, a start is allowed; two pauses log one.
        view.requestPlay();
        view.startPlayback(1.0f);
        assertEquals(common.PlaybackState.STARTED, view.stateMachine.getState());
        view.handlePaused(2000L, -1L, 0);
        // The second pause is refused, so there are five lines in all. The first request leaves
        // "requested" and "cancelled"; the second leaves "requested", "started" and one "paused
        // 2.0".
        view.handlePaused(3000L, -1L, 0);
        assertEquals(common.PlaybackState.PAUSED, view.stateMachine.getState());
        assertEquals("paused 2.0", logger.logged.get(logger.logged.size() - 1));
        assertEquals(5, logger.logged.size());
    }

    @Test
    public void popupOpensPlaysAndCloses() throws Exception {
        Activity activity = activity();
        FBPopupVideoView view = new FBPopupVideoView(activity);
        List<String> states = new ArrayList<>();
        // Records each event as state@position from its parameters, as in "STARTED@0".
        ClientLogger logger = (event, params) -> states.add(params.get("state") + "@" + params.get("position_ms"));
        String path = "file:///sdcard/popup-1.mp4";

        // The third argument, 3000, is the start position the test expects once the video is
        // prepared; the other arguments are fixed values.
        view.playVideo(path, 2.0, 3000, "popup-1", 0L, logger, 0, 0, 0, true, false, 0, false, "feed",
                "watch_and_go");
        // Idling lets the popup be added to the window before its visibility and state are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.popupVideoShowing);
        assertTrue(PopupVideoTracker.showing);
        assertTrue(view.videoContainer.isAttachedToWindow());
        assertEquals(View.VISIBLE, view.videoContainer.getVisibility());
        assertEquals(path, shadowOf((VideoView) view.videoPlayer).getVideoURIString());

        // Once prepared, it plays from the given position.
        shadowOf((VideoView) view.videoPlayer).setDuration(40000);
        shadowOf((VideoView) view.videoPlayer).getOnPreparedListener().onPrepared(preparedPlayer(path, 40000));
        assertTrue(view.videoPlayer.isPlaying());
        assertEquals(3000, view.videoPlayer.getCurrentPosition());
        // The position the view keeps is expected to match the player's 3000 after preparing.
        assertEquals(3000L, view.positionMs);

        // Paused, its play button shows over it.
        view.videoPlayer.pause();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(view.windowManager)).getViews();
        assertTrue(windows.contains(view.videoContainer));
        // The play button is expected to be the most recently added window view, placed over the
        // video container.
        View playButton = windows.get(windows.size() - 1);
        assertEquals(com.facebook.lite.R.id.play_button, playButton.getId());
        assertEquals(View.VISIBLE, playButton.getVisibility());

        // hidePopup is expected to clear both showing flags, hide the container and button, and
        // stop playback. The last logged state is a pause at 3000.
        FBPopupVideoView.hidePopup(view);
        assertFalse(view.popupVideoShowing);
        assertFalse(PopupVideoTracker.showing);
        assertEquals(View.GONE, view.videoContainer.getVisibility());
        assertEquals(View.GONE, playButton.getVisibility());
        assertFalse(view.videoPlayer.isPlaying());
        assertEquals("STARTED@0", states.get(0));
        assertEquals("PAUSED@3000", states.get(states.size() - 1));
    }

    @Test
    public void videoViewWithEventsTellsItsListenerAroundStartAndAfterPause() {
        VideoViewWithEvents view = new VideoViewWithEvents(activity());
        // This pause comes before any listener is set, so only the later start and pause are
        // heard.
        view.pause();
        List<String> heard = new ArrayList<>();
        view.setPlayPauseSeekListener(new PlayPauseSeekListener() {
            @Override public void onBeforeStart() { heard.add("before playing=" + view.isPlaying()); }
            @Override public void onAfterStart() { heard.add("after playing=" + view.isPlaying()); }
            @Override public void onPause() { heard.add("pause playing=" + view.isPlaying()); }
        });
        // onBeforeStart sees the view not playing and onAfterStart sees it playing, so the
        // listener runs on both sides of start; onPause runs after the pause.
        view.start();
        view.pause();
        assertEquals(List.of("before playing=false", "after playing=true", "pause playing=false"), heard);
    }
}

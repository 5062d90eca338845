/*
 * logUserPlay logs each user play and appends a tracker for it to a shared list.
 * VideoRequestTracker.finish removes trackers from that list, and both lock the class to change
 * it.
 */
package X;

import java.util.ArrayList;

/**
 * The user's play requests: each is logged and tracked until it is finished. At most 20 stay
 * tracked; older ones are dropped.
 */
public final class VideoPlayTracker {
    private static final int MAX_TRACKED = 20;
    private static final ArrayList<VideoRequestTracker> TRACKERS = new ArrayList<>();

    private VideoPlayTracker() {
    }

    /**
     * Returns the live list, not a copy. The changes to it shown here lock VideoPlayTracker.class.
     */
    public static ArrayList<VideoRequestTracker> getRequestTrackers() {
        return TRACKERS;
    }

    public static void logUserPlay(String videoId, boolean hasVideoTrack, boolean audioEnabled, boolean hasAudioTrack) {
        AnalyticsEvent event = new AnalyticsEvent("video_user_play");
        event.addString("video_id", videoId);
        event.addBoolean("has_video_track", hasVideoTrack);
        event.addBoolean("audio_enabled", audioEnabled);
        event.addBoolean("has_audio_track", hasAudioTrack);
        AnalyticsEvent.log(event);
        synchronized (VideoPlayTracker.class) {
            TRACKERS.add(new VideoRequestTracker(new PlayerInfo(videoId, 0, 0, PlaybackState.REQUESTED)));
            // The oldest goes first: with 20 tracked, the 21st add drops index 0, so the newest 20
            // remain.
            while (TRACKERS.size() > MAX_TRACKED) {
                TRACKERS.remove(0);
            }
        }
    }
}

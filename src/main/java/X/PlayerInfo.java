package X;

/**
 * What a player reports about its video: the id (and its hash), position, duration and state.
 */
public final class PlayerInfo {
    public final String videoId;
    public final int videoIdHash;
    public final int positionMs;
    public final int durationMs;
    public final PlaybackState state;

    public PlayerInfo(String videoId, int positionMs, int durationMs, PlaybackState state) {
        this.videoId = videoId;
        this.videoIdHash = videoId != null ? videoId.hashCode() : 0;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.state = state;
    }
}

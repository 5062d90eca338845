package common;

/**
 * What a flattened video view is set to play: whether it loops. The view keeps it for its owner.
 */
public final class PlaybackConfig {
    public final boolean loop;

    public PlaybackConfig(boolean loop) {
        this.loop = loop;
    }
}

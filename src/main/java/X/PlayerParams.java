package X;

/**
 * How a player is built: the volume it starts at (1 full, 0 muted).
 */
public final class PlayerParams {
    public volatile float initialVolume = 1.0f;
}

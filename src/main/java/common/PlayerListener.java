package common;

/**
 * Hears a player: playing from a position, paused (interval and reason as the player gives
 * them), completed, prepared, failed.
 */
public interface PlayerListener {
    void onPlaying(long positionMs);

    void onPaused(long positionMs, long interval, int reason);

    void onCompleted(long elapsedMs, int reason);

    void onPrepared();

    void onError(String message);
}

package X;

/**
 * Waits for the next player info of one view.
 */
public interface PlayerInfoCallback {
    void onPlayerInfo(PlayerInfo info);
}

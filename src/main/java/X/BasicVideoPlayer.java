package X;

/**
 * The least a player tells: whether it is ready, and its position in ms.
 */
public interface BasicVideoPlayer {
    boolean isReady();

    long getPositionMs();
}

package X;

/**
 * A listener a video view keeps for its player's owner; the view calls nothing on it.
 */
public interface VideoPlayerListener {
}

package X;

/**
 * A listener a video view keeps for seek news; the view calls nothing on it.
 */
public interface VideoSeekListener {
}

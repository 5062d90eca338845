package X;

/**
 * A listener a video view keeps for state news; the view calls nothing on it.
 */
public interface VideoStateListener {
}

package X;

/**
 * A listener a video view keeps for error news; the view calls nothing on it.
 */
public interface VideoErrorListener {
}

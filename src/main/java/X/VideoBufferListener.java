package X;

/**
 * A listener a video view keeps for buffering news; the view calls nothing on it.
 */
public interface VideoBufferListener {
}

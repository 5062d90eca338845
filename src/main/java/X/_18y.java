package X;

/**
 * A video player view.
 */
public interface _18y {
    String getVideoId();
}

package X;

/**
 * The app's one video player manager.
 */
public final class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager get() {
        return INSTANCE;
    }
}

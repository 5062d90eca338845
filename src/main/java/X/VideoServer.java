package X;

/**
 * The server a video plays from, by URL.
 */
public final class VideoServer {
    public final String url;

    public VideoServer(String url) {
        this.url = url;
    }
}

package X;

import com.facebook.lite.ClientApplication;

import java.util.Map;

/**
 * Reports each error of the video player through the video error reporter.
 */
public final class HeroErrorCallback {
    private final VideoErrorReporter reporter;

    public HeroErrorCallback(VideoErrorReporter reporter) {
        this.reporter = reporter;
    }

    /** The strings and extras describe where the error came from; any of them may be null. */
    public void onError(Throwable error, String source, String videoId, String detail, Map extras) {
        ClientApplication._lambda$registerVideoErrorCallback$2(reporter, error, source, videoId, detail, extras);
    }
}

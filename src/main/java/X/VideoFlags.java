package X;

/**
 * Video switches, kept as the config last set them. Background-proxy sources (feed) prepare
 * off the calling thread.
 */
public final class VideoFlags {
    public static volatile boolean drmEnabled;
    public static volatile boolean hideLoadingText;
    public static volatile boolean keepScreenOnEnabled = true;
    public static volatile boolean stopPlaybackOnMainThread;
    public static volatile boolean playbackLoggingEnabled = true;
    public static volatile boolean backgroundProxyEnabled;

    private VideoFlags() {
    }

    public static boolean isPlaybackLoggingEnabled() {
        return playbackLoggingEnabled;
    }

    public static boolean usesBackgroundProxy(PlaybackSource source) {
        return backgroundProxyEnabled && source == PlaybackSource.FEED;
    }
}

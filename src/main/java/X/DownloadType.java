package X;

/**
 * How a video's data arrives.
 */
public enum DownloadType {
    PROGRESSIVE_DOWNLOAD,
    DASH,
    HLS
}

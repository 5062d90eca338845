package common;

/**
 * How a video's data arrives.
 */
public enum StreamingFormat {
    PROGRESSIVE_DOWNLOAD,
    DASH,
    HLS
}

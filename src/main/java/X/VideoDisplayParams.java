package X;

/**
 * How a video is fitted into its view: scaled to fit, or cropped to fill.
 */
public final class VideoDisplayParams {
    public static final VideoDisplayParams DEFAULT = new VideoDisplayParams(false);

    public final boolean cropToFill;

    public VideoDisplayParams(boolean cropToFill) {
        this.cropToFill = cropToFill;
    }
}

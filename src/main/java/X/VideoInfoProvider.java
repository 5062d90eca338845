package X;

/**
 * A video view as its logs and listeners see it.
 */
public interface VideoInfoProvider extends _18y {
    String getStreamingFormatValue();

    /** The share of the view on screen, 0 to 1. */
    float getViewability();

    /** Where the player was opened from, for the logs. */
    String getPlayerOrigin();

    /** The TTI phase the view loads in, or -1 for none. */
    short getTtiPhase();

    VideoExtraConfig getExtraConfig();
}

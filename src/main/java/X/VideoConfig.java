package X;

/**
 * A video view's settings: an external seek bar or sound icon by element id (0 for none), the
 * viewability share under which the player counts as hidden, and whether the player must be
 * rebuilt before the next play.
 */
public class VideoConfig {
    public int externalSeekBarId;
    public int externalSoundIconId;
    public float viewabilityThreshold = 0.5f;
    public volatile boolean needsPlayerReset;
}

package X;

/**
 * A video's extra settings: A0c lets the volume keys change its sound. The rest are optional
 * (null or -1 when unset): where playback starts, a threshold action (run once a video, or once
 * after thresholdCount plays), the end-of-video buttons, and whether the view takes no listener.
 */
public final class VideoExtraConfig {
    public final boolean A0c;
    public long startPositionMs = -1L;
    public boolean useEmptyListener;
    public Number thresholdActionId;
    public Number thresholdCount;
    public Short endCtaActionId;
    public CtaAction endCta;
    public String endCtaText = "";
    public Short secondaryCtaActionId;
    public String secondaryCtaText = "";
    public String secondaryCtaImageUrl = "";

    public VideoExtraConfig(boolean volumeKeysControlSound) {
        this.A0c = volumeKeysControlSound;
    }
}

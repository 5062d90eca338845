package shared;

/**
 * The overlay a full-screen video shows over itself, by the action ids of its buttons: the
 * overlay's own button and the audio-only button. Null ids mean no such button.
 */
public final class OverlayConfig {
    public final Number overlayActionId;
    public final Number audioOnlyActionId;

    public OverlayConfig(Number overlayActionId, Number audioOnlyActionId) {
        this.overlayActionId = overlayActionId;
        this.audioOnlyActionId = audioOnlyActionId;
    }
}

package X;

/**
 * Zoom settings of the photo viewer: pinching the photo below dismissThreshold (a scale) closes
 * the viewer.
 */
public final class PhotoZoomConfig {
    public final float dismissThreshold;

    public PhotoZoomConfig(float dismissThreshold) {
        this.dismissThreshold = dismissThreshold;
    }
}

package X;

/**
 * The photo viewer's settings. enabled is the pinch-to-dismiss switch.
 */
public final class PhotoViewerConfig {
    public static final boolean enabled = ConfigProvider.getBoolean(4460, true);
    public final PhotoZoomConfig zoomConfig;

    public PhotoViewerConfig(PhotoZoomConfig zoomConfig) {
        this.zoomConfig = zoomConfig;
    }
}

package X;

/**
 * Controls a photo viewer: its settings (config) and what happens when the photo is zoomed out
 * below the dismiss threshold (the viewer closes, once).
 */
public final class PhotoController {
    public final PhotoViewerConfig config;
    private final Runnable dismiss;
    private boolean dismissed;

    public PhotoController(PhotoViewerConfig config, Runnable dismiss) {
        this.config = config;
        this.dismiss = dismiss;
    }

    public static void onZoomedOut(PhotoController controller) {
        if (!PhotoViewerConfig.enabled || controller.dismissed) {
            return;
        }
        controller.dismissed = true;
        if (controller.dismiss != null) {
            controller.dismiss.run();
        }
    }
}

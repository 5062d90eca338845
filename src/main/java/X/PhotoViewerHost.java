package X;

/**
 * What shows a photo view: its controller.
 */
public final class PhotoViewerHost {
    public final PhotoController controller;

    public PhotoViewerHost(PhotoController controller) {
        this.controller = controller;
    }
}

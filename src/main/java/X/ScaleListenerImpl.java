package X;

/**
 * The photo viewer's zoom listener: zooming out goes to its host's controller.
 */
public final class ScaleListenerImpl implements ScaleListener {
    public final PhotoViewerHost host;

    public ScaleListenerImpl(PhotoViewerHost host) {
        this.host = host;
    }
}

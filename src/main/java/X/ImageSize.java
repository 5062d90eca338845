package X;

/**
 * The size, in pixels, an image is scaled to.
 */
public final class ImageSize {
    public final int width;
    public final int height;

    private ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static ImageSize of(int width, int height) {
        return new ImageSize(width, height);
    }
}

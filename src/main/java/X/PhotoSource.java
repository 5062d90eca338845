package X;

/**
 * Where a photo shown in the photo view came from, for its zoom analytics.
 */
public final class PhotoSource {
    public final String surface;
    public final long photoId;

    public PhotoSource(String surface, long photoId) {
        this.surface = surface;
        this.photoId = photoId;
    }
}

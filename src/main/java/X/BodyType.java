package X;

/**
 * The media type of a request body.
 */
public final class BodyType {
    public final String contentType;

    public BodyType(String contentType) {
        this.contentType = contentType;
    }
}

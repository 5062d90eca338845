package X;

/**
 * An image a notification shows: its url and which image it is (TYPE_PROFILE_PIC or
 * TYPE_RICH_CONTENT).
 */
public final class ImageRequest {
    public static final String TYPE_PROFILE_PIC = "profile_pic";
    public static final String TYPE_RICH_CONTENT = "rich_content";

    public final String url;
    public final String type;

    public ImageRequest(String url, String type) {
        this.url = url;
        this.type = type;
    }
}

package shared;

/** Names the media picker's events are logged under. */
public final class ConstantsHolder {
    /** The source of a pick made in the app's own media picker. */
    public static final String DEFAULT_SOURCE = "media_picker";

    private ConstantsHolder() {
    }
}

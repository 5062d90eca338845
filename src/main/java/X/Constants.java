package X;

/**
 * Shared boxed constants; callers compare them by identity.
 */
public final class Constants {
    public static final Integer NONE = 0;
    public static final Integer PRIMARY = 1;
    public static final Integer DEFAULT = 2;
    /** Memory pressure and priority levels, by rising severity. */
    public static final Integer LOW = 1;
    public static final Integer VERY_LOW = 2;
    public static final Integer CRITICAL = 3;
    /** Preloads query kinds and the variant message kind. */
    public static final Integer BOOKMARK = 1;
    public static final Integer REELS = 2;
    public static final Integer VARIANT = 1;

    /** The photo viewer's default crop side, in pixels. */
    public static final Integer DEFAULT_CROP_SIZE = 720;
    /** HTTP request methods. */
    public static final Integer METHOD_GET = 0;
    public static final Integer METHOD_POST = 1;

    private Constants() {
    }
}

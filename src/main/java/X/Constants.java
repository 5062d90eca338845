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

    /** Key slots of a key store; PRIMARY (1) is the other. */
    public static final Integer FALLBACK = 2;

    /**
     * Age signals. As an age range type: 0 verified, 1 supervised, 2 approval pending, 3 approval
     * denied, 4 unknown, 5 declared, 6 unrecognized. As an age range error, the codes 0 to 10 of
     * ordinalValues(11): 0 API not available, 1 store not found, 2 network error, 3 services not
     * found, 4 cannot bind, 5 store outdated, 6 services outdated, 7 transient error, 8 app not
     * owned, 9 SDK outdated, 10 internal error. Some codes have a name in each use.
     */
    public static final Integer VERIFIED_OR_NOT_SUPPORTED = 0;
    public static final Integer SUPERVISED_OR_NOT_AVAILABLE = 1;
    public static final Integer APPROVAL_PENDING = 2;
    public static final Integer APPROVAL_DENIED = 3;
    public static final Integer STATUS_UNKNOWN = 4;
    public static final Integer DECLARED = 5;
    public static final Integer STATUS_UNRECOGNIZED = 6;
    public static final Integer TRANSIENT_ERROR = 7;
    public static final Integer APP_NOT_OWNED = 8;
    public static final Integer INTERNAL_ERROR = 10;

    /** Ends of a colour gradient, in percent of its length. */
    public static final Integer STOP_START = 0;
    public static final Integer STOP_END = 100;
    /**
     * The two values of a two-way choice: as a layout direction, toward the start (FIRST) or the
     * end (SECOND); as an orientation, horizontal (FIRST) or vertical (SECOND).
     */
    public static final Integer FIRST = 0;
    public static final Integer SECOND = 1;

    private Constants() {
    }

    /** The codes 0 to count - 1, in order. */
    public static java.util.List<Integer> ordinalValues(int count) {
        return java.util.Arrays.asList(_004.A00(count));
    }
}

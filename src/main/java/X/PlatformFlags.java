package X;

/** Values the views built in code pass to the platform. */
public final class PlatformFlags {
    /** Default style attribute for views built in code: 0 applies no theme style. */
    public static final int defaultStyle = 0;

    private PlatformFlags() {
    }
}

package X;

/**
 * The app's ThreadUtil.
 */
public final class ThreadUtilImpl implements ThreadUtil {
    /** The variant asked for; the app only makes variant 0. */
    public final int variant;

    public ThreadUtilImpl(int variant) {
        this.variant = variant;
    }
}

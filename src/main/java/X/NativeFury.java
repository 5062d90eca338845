package X;

/**
 * Stand-in for Fury's native side, which this build does not have: it only keeps the thread
 * util that the native tracer runs its threads with.
 */
public final class NativeFury {
    public final ThreadUtil threadUtil;

    public NativeFury(ThreadUtil threadUtil) {
        if (threadUtil == null) {
            throw new IllegalArgumentException("NativeFury needs a thread util");
        }
        this.threadUtil = threadUtil;
    }
}

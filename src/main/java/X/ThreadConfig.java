package X;

/**
 * How the executors built from it name their threads.
 */
public final class ThreadConfig {
    public final String namePrefix;

    public ThreadConfig(String namePrefix) {
        this.namePrefix = namePrefix;
    }
}

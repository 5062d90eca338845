package shared;

/**
 * How an event's lock behaves: a fair lock hands itself to the longest-waiting thread.
 */
public class LockConfig {
    public final boolean fair;

    public LockConfig(boolean fair) {
        this.fair = fair;
    }
}

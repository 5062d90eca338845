package X;

/**
 * The time spent tracker's startup state: whether a startup flow is being measured.
 */
public final class StartupFlags {
    public volatile boolean active;
}

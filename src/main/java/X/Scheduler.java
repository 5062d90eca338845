package X;

/**
 * Runs a FeO2 client's background work.
 */
public interface Scheduler {
}

package X;

/**
 * Listens to the lifecycle of the in-app browser's bottom bar.
 */
public interface BondiLifecycleListener {
}

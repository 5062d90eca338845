package X;

/**
 * GarvoriaOperationRunner's companion; callers lock on it to create the shared runner once.
 */
public final class GarvoriaOperationRunnerCompanion {
}

package X;

/**
 * Null-safe equality, as common.Checks has it.
 */
public final class Equality extends common.Checks {
    private Equality() {
    }
}

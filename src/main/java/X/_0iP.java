package X;

/**
 * What a rage shake does: it asks for a bug report.
 */
public final class _0iP {
    public void A00(_0EB bugReporter) {
        if (bugReporter != null) {
            bugReporter.A00("rage_shake");
        }
    }
}

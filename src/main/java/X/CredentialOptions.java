package X;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task at once on the calling thread.
 */
public final class CredentialOptions implements Executor {
    /** Callers pass 0; the value is not used. */
    public CredentialOptions(int unused) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}

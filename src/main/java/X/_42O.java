package X;

/**
 * A task with the number of attempts it may take (A01); a failing run is tried again until they
 * are used up.
 */
public final class _42O implements Runnable {
    public final Runnable A00;
    public final int A01;

    public _42O(Runnable task, int attempts) {
        this.A00 = task;
        this.A01 = attempts;
    }

    @Override
    public void run() {
        RuntimeException last = null;
        for (int attempt = 0; attempt < Math.max(1, A01); attempt++) {
            try {
                A00.run();
                return;
            } catch (RuntimeException e) {
                last = e;
            }
        }
        throw last;
    }
}

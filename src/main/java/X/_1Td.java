package X;

/**
 * After a resume: the analytics kept while away are sent.
 */
public final class _1Td implements Runnable {
    private final _0b5 session;

    public _1Td(_0b5 session) {
        this.session = session;
    }

    @Override
    public void run() {
        _0P3.A03.ACJ();
    }
}

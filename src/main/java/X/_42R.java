package X;

/**
 * A request for a session's dispatcher: its kind (A00), the dispatcher it belongs to, the work
 * and its priority (lower runs first).
 */
public final class _42R implements Runnable, Comparable<_42R> {
    public final int A00;
    public final _0Hd A01;
    public final _42O A02;
    public final Integer A03;

    public _42R(int kind, _0Hd dispatcher, _42O work, Integer priority) {
        this.A00 = kind;
        this.A01 = dispatcher;
        this.A02 = work;
        this.A03 = priority;
    }

    @Override
    public void run() {
        A02.run();
    }

    @Override
    public int compareTo(_42R other) {
        return Integer.compare(A03, other.A03);
    }
}

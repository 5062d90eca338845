package X;

/**
 * A point in time: A00 in milliseconds, on the uptime clock when A01 is set and on the wall clock
 * otherwise.
 */
public final class _0Dh {
    public final long A00;
    public final boolean A01;

    public _0Dh(long time, boolean uptime) {
        this.A00 = time;
        this.A01 = uptime;
    }

    @Override
    public String toString() {
        return A00 + (A01 ? "ms(uptime)" : "ms");
    }
}

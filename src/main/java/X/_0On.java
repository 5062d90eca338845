package X;

/**
 * An analytics event: its name and its values (A05).
 */
public class _0On {
    public final String A00;
    public final _0Oq A05 = new _0Oq();
    public final long A01 = System.currentTimeMillis();

    public _0On(String name) {
        this.A00 = name;
    }

    @Override
    public String toString() {
        return A00 + "@" + A01 + " " + A05;
    }
}

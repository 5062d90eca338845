package X;

/** Adds up how far a list has scrolled since it was last reset. */
public final class ScrollTracker {
    public int distance;

    public void add(int delta) {
        distance += delta;
    }

    public void reset() {
        distance = 0;
    }
}

package common;

/**
 * A run of ints from first to last, both included. Two bounds are equal when both ends are.
 */
public class IntBounds {
    public final int first;
    public final int last;

    public IntBounds(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntBounds && ((IntBounds) other).first == first && ((IntBounds) other).last == last;
    }

    @Override
    public int hashCode() {
        return first * 31 + last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}

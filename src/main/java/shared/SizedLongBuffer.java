package shared;

/**
 * A fixed number of long slots.
 */
public class SizedLongBuffer {
    public final long[] values;

    public SizedLongBuffer(int size) {
        this.values = new long[size];
    }
}

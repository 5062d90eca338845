package X;

/**
 * Int keys mapped to long values, kept in two parallel arrays sorted by key. Only the first size
 * entries are in use; the arrays may be longer.
 */
public class SparseLongMap {
    public int[] keys = new int[0];
    public long[] values = new long[0];
    public int size;
}

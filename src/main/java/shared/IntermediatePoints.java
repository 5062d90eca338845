package shared;

/**
 * The points marked during a performance event, kept in parallel arrays: entry i of each array
 * belongs to point i. Only the first count entries are in use; the arrays hold capacity.
 */
public class IntermediatePoints {
    public int count;
    public int capacity = 4;
    public long[] timestamps = new long[capacity];
    public boolean[] booleanValues = new boolean[capacity];
    public String[] stringValues = new String[capacity];
    public PointData[] pointData = new PointData[capacity];
    public int[] intValues = new int[capacity];
    public ProviderDataArray[] dataProviders = new ProviderDataArray[capacity];
}

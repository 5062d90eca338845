package shared;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A performance event's annotations: keys with text values, and the type of each value. Arrays
 * are written as lists, such as [1, 2] or ["a","b"]. getKeysAndValues() alternates keys (even
 * indices) and values (odd ones). Each add returns the annotation's index. All access is
 * synchronized on the list; size is the number of annotations.
 */
public abstract class AnnotationsList {
    public int size;
    private final List<String> keysAndValues;
    private final List<String> types;

    protected AnnotationsList(int capacity) {
        keysAndValues = new ArrayList<>(capacity * 2);
        types = new ArrayList<>(capacity);
    }

    private synchronized int add(String key, String value, String type) {
        keysAndValues.add(key);
        keysAndValues.add(value);
        types.add(type);
        return size++;
    }

    public int addString(String key, String value) {
        return add(key, value, "string");
    }

    public int addInt(String key, int value) {
        return add(key, Integer.toString(value), "int");
    }

    public int addLong(String key, long value) {
        return add(key, Long.toString(value), "long");
    }

    public int addDouble(String key, double value) {
        return add(key, Double.toString(value), "double");
    }

    public int addBoolean(String key, boolean value) {
        return add(key, Boolean.toString(value), "bool");
    }

    public int addStringArray(String key, String[] values) {
        return add(key, new JSONArray(Arrays.asList(values)).toString(), "string[]");
    }

    public int addIntArray(String key, int[] values) {
        return add(key, Arrays.toString(values), "int[]");
    }

    public int addLongArray(String key, long[] values) {
        return add(key, Arrays.toString(values), "long[]");
    }

    public int addDoubleArray(String key, double[] values) {
        return add(key, Arrays.toString(values), "double[]");
    }

    public int addBooleanArray(String key, boolean[] values) {
        return add(key, Arrays.toString(values), "bool[]");
    }

    public synchronized void clear() {
        keysAndValues.clear();
        types.clear();
        size = 0;
    }

    public synchronized List getKeysAndValues() {
        return new ArrayList<>(keysAndValues);
    }

    /** The type of each annotation's value, by index. */
    public synchronized List getTypes() {
        return new ArrayList<>(types);
    }

    /** The value last added under the key, or null. */
    public synchronized String getValue(String key) {
        for (int i = keysAndValues.size() - 2; i >= 0; i -= 2) {
            if (keysAndValues.get(i).equals(key)) {
                return keysAndValues.get(i + 1);
            }
        }
        return null;
    }
}

/*
 * Loads marker settings from ConfigHolder.reader into shared static tables: int sample values per
 * marker, a set of per-session-sampled markers, a sorted int-to-long table, a set of must-have
 * markers, and a pivot map from host marker id to name-to-marker-id maps. The static initializer
 * creates the tables, runs updateQPLMarkers once, then fills mustHaveMarkers. Later calls to
 * updateQPLMarkers reload the first three tables and rebuild the pivot map only when its two
 * source config maps change. The pivot map is replaced whole, never mutated in place.
 */
package com.facebook.lite.qpl;

import X.AppDiagnostics;
import X.ConfigHolder;
import X.ConfigMap;
import X.ConfigReader;
import X.DiagnosticsLogger;
import X.ErrorReporter2;
import X.SparseLongMap;
import X.TypeChecker;

import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class QPLMarkerConfig {
    public static final SparseIntArray sampleConfig;
    /**
     * Keys are kept sorted ascending in keys[0..size) with matching entries in values, so lookups
     * can binary search.
     */
    public static final SparseLongMap metadataProvidersConfig;
    public static final SparseBooleanArray perSessionSampledMarkers;
    public static final SparseBooleanArray mustHaveMarkers;
    public static final int[] EMPTY_INT_ARRAY = {};
    public static final int[] STARTUP_EVENT_ARRAY = {21299203};
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    /**
     * Host marker id to a map of pivot name to pivot marker id; volatile so a newly assigned map
     * is seen by other threads.
     */
    public static volatile Map sPivotsConfig = new HashMap();

    /**
     * The config maps behind the current sPivotsConfig, kept so an unchanged pair can skip the
     * rebuild.
     */
    public static ConfigMap sHostMarkerIdToPivotNames = null;
    public static ConfigMap sHostMarkerIdToPivotMarkerIds = null;

    static {
        sampleConfig = new SparseIntArray();
        metadataProvidersConfig = new SparseLongMap();
        perSessionSampledMarkers = new SparseBooleanArray();
        mustHaveMarkers = new SparseBooleanArray();
        updateQPLMarkers();
        // Only filled here and never cleared by updateQPLMarkers, so must-have markers are fixed
        // for the process lifetime.
        int[] iArr = ConfigHolder.reader.getIntArray(1186);
        if (iArr == null) {
            iArr = STARTUP_EVENT_ARRAY;
        }
        for (int i : iArr) {
            mustHaveMarkers.put(i, true);
        }
    }

    public static void updateQPLMarkers() {
        int i;
        long[] jArr;
        perSessionSampledMarkers.clear();
        sampleConfig.clear();
        ConfigReader configReader = ConfigHolder.reader;
        int[] iArr = configReader.getIntArray(922);
        if (iArr == null) {
            iArr = EMPTY_INT_ARRAY;
        }
        int length = iArr.length;
        // With no sample pairs the session-sampled set stays empty, since it was cleared above and
        // is only refilled here.
        if (length != 0) {
            // Reads flat marker/value pairs; an odd trailing element is ignored, e.g. [100, 5,
            // 200, 10, 300] yields 100→5 and 200→10.
            for (i = 0; i < length - 1; i += 2) {
                sampleConfig.put(iArr[i], iArr[i + 1]);
            }
            int[] sessionSampled = configReader.getIntArray(2920);
            if (sessionSampled == null) {
                sessionSampled = EMPTY_INT_ARRAY;
            }
            for (int i2 : sessionSampled) {
                perSessionSampledMarkers.put(i2, true);
            }
        }
        jArr = ConfigHolder.getLongArray(EMPTY_LONG_ARRAY, 3249);
        length = jArr.length;
        if (length != 0) {
            // Only reset when the new array is non-empty, so an empty array keeps the previous
            // entries; the backing arrays are reused.
            metadataProvidersConfig.size = 0;
            for (int i3 = 0; i3 < length - 1; i3 += 2) {
                // Keys arrive as longs and are narrowed to int, keeping only the low 32 bits.
                int key = (int) jArr[i3];
                long value = jArr[i3 + 1];
                int[] keys = metadataProvidersConfig.keys;
                int size = metadataProvidersConfig.size;
                // Binary search over the sorted keys; a negative result encodes the insertion point.
                int lo = 0;
                int hi = size - 1;
                int index;
                while (true) {
                    // Set before the bound check so that exiting on lo > hi leaves ~lo; e.g. keys
                    // [3, 7] and key 5 end with lo 1, index -2, insertAt 1.
                    index = ~lo;
                    if (lo > hi) {
                        break;
                    }
                    index = (lo + hi) >>> 1;
                    int midKey = keys[index];
                    if (midKey < key) {
                        lo = index + 1;
                        continue;
                    }
                    // Reached only when midKey is not below key, so this means an exact match.
                    if (midKey <= key) {
                        break;
                    }
                    hi = index - 1;
                }
                if (index >= 0) {
                    // A repeated key in the input overwrites the earlier value.
                    metadataProvidersConfig.values[index] = value;
                } else {
                    int insertAt = ~index;
                    int capacity = keys.length;
                    if (size >= capacity) {
                        // Grow the backing arrays to the next ideal allocation size.
                        int needed = (size + 1) * 8;
                        int bits = 4;
                        int idealBytes;
                        while (true) {
                            // Picks the smallest (1 << bits) - 12 covering 8 bytes per entry; e.g.
                            // size 4 needs 40, bits 6 gives 52, so capacity becomes 6.
                            idealBytes = (1 << bits) - 12;
                            if (needed <= idealBytes) {
                                break;
                            }
                            if (++bits >= 32) {
                                idealBytes = needed;
                                break;
                            }
                        }
                        int newCapacity = idealBytes / 8;
                        int[] newKeys = new int[newCapacity];
                        long[] newValues = new long[newCapacity];
                        System.arraycopy(keys, 0, newKeys, 0, capacity);
                        long[] oldValues = metadataProvidersConfig.values;
                        System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                        metadataProvidersConfig.keys = newKeys;
                        keys = newKeys;
                        metadataProvidersConfig.values = newValues;
                    }
                    // Shifts the tail right by one slot in both arrays to open insertAt and keep
                    // keys sorted.
                    int moved = metadataProvidersConfig.size - insertAt;
                    if (moved != 0) {
                        System.arraycopy(keys, insertAt, keys, insertAt + 1, moved);
                        long[] values = metadataProvidersConfig.values;
                        System.arraycopy(values, insertAt, values, insertAt + 1, metadataProvidersConfig.size - insertAt);
                    }
                    metadataProvidersConfig.keys[insertAt] = key;
                    metadataProvidersConfig.values[insertAt] = value;
                    metadataProvidersConfig.size++;
                }
            }
        }
        ConfigMap configMap = configReader.getConfigMap(4093);
        ConfigMap configMap2 = configReader.getConfigMap(4094);
        // If either pivot map is absent, the previous sPivotsConfig stays in effect.
        if (configMap != null && configMap2 != null) {
            if (configMap == sHostMarkerIdToPivotNames && sHostMarkerIdToPivotMarkerIds == configMap2) {
                return;
            }
            // Arrays.equals also requires the same key order, not just the same set.
            if (Arrays.equals(configMap.keys(), configMap2.keys())) {
                Map map = new HashMap();
                for (int i4 : configMap.keys()) {
                    String[] names = configMap.getStringArray(i4);
                    ErrorReporter2 errorReporter = configMap2.errorReporter;
                    Object rawIds = configMap2.get(i4);
                    int[] ids;
                    if (rawIds instanceof int[]) {
                        ids = (int[]) rawIds;
                    } else {
                        // A value of another type is reported and then handled like a missing
                        // entry.
                        if (rawIds != null) {
                            TypeChecker.reportMismatch(errorReporter, rawIds, "int[]", i4);
                        }
                        ids = null;
                    }
                    // A bad entry is reported (when a logger exists) and skipped; other host
                    // markers are still added.
                    if (names == null || ids == null || names.length != ids.length) {
                        DiagnosticsLogger diagnosticsLogger = AppDiagnostics.logger;
                        if (diagnosticsLogger != null) {
                            diagnosticsLogger.errorReporter.report(null, new IllegalStateException("Pivot marker names and pivot marker ids for marker id " + i4 + " mismatch - should be nonnull and the same length"), (short) 1091);
                        }
                    } else {
                        Map hashMap = new HashMap(names.length);
                        for (int i5 = 0; i5 < names.length; i5++) {
                            // A repeated name keeps the last id paired with it.
                            hashMap.put(names[i5], ids[i5]);
                        }
                        map.put(i4, hashMap);
                    }
                }
                // Recorded even when some entries were skipped, so later calls with the same maps
                // will not retry them.
                sHostMarkerIdToPivotNames = configMap;
                sHostMarkerIdToPivotMarkerIds = configMap2;
                sPivotsConfig = map;
            } else {
                DiagnosticsLogger diagnosticsLogger2 = AppDiagnostics.logger;
                if (diagnosticsLogger2 != null) {
                    diagnosticsLogger2.errorReporter.report(null, new IllegalStateException("Pivot marker name keys and pivot marker id keys mismatch - should be identical"), (short) 1090);
                }
            }
        }
    }
}

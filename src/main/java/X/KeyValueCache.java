/*
 * Wraps an access-ordered LinkedHashMap in synchronized methods; once a put pushes the size past
 * maxSize, the least recently used entry goes.
 */
package X;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A thread-safe map that keeps at most maxSize entries, dropping the least recently used.
 */
public final class KeyValueCache<K, V> {
    private final Map<K, V> map;

    public KeyValueCache(int maxSize) {
        // The true flag makes get count as use: with maxSize 2, put a, put b, get a, put c evicts
        // b.
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized void put(K key, V value) {
        map.put(key, value);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized boolean contains(K key) {
        return map.containsKey(key);
    }

    public synchronized V remove(K key) {
        return map.remove(key);
    }
}

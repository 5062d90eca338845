package common;

import java.util.EnumMap;
import java.util.Map;

import shared.StorageCategory;

/**
 * How many bytes the app keeps on the device in each storage category.
 */
public class StorageBreakdown {
    public final Map<StorageCategory, Long> sizes = new EnumMap<>(StorageCategory.class);

    /** The bytes in the category; 0 when none were counted or there is no breakdown. */
    public static long sizeOf(StorageBreakdown breakdown, StorageCategory category) {
        if (breakdown == null) {
            return 0L;
        }
        Long size = breakdown.sizes.get(category);
        return size == null ? 0L : size;
    }
}

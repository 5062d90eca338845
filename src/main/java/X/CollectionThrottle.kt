package X

/**
 * How often age signals may be collected: at most once every [throttleDays] days. Times are wall
 * clock milliseconds; a last collection time of 0 means none was saved.
 */
class CollectionThrottle(
    val lastCollectionTimeProvider: () -> Long,
    val currentTimeProvider: () -> Long,
    val lastCollectionTimeSaver: (Long) -> Unit,
    val throttleDays: Long,
)

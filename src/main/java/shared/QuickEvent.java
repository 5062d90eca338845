package shared;

import java.util.List;

/**
 * A performance event as its loggers see it.
 */
public interface QuickEvent {
    int annotate(String key, String value);

    IntermediatePoints ensurePoints();

    int getAnnotationsCount();

    int getDurationMs();

    /** The annotations' keys and values, alternating. */
    List getExtra();

    long getFinalMonotonicTimestampMs();

    MetadataList getMetadata();

    long getMonotonicTimestamp();

    String getTagsAsString();

    boolean hasAnyMetadataCategory();

    boolean isUserFlowMarker();

    /** Runs the runnable while holding the event's lock. */
    void withLock(Runnable runnable);
}

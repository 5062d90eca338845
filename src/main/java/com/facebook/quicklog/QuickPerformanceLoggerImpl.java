package com.facebook.quicklog;

import android.os.SystemClock;

import X.EventLogger;
import X.PerformanceLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Keeps each open marker as a QuickEventImpl that collects its points and annotations; when the
 * marker ends, the event takes its action and duration and runs, which logs its "qpl_marker"
 * event at the priority the marker config gives. Annotating or ending a marker that is not open
 * does nothing.
 */
public class QuickPerformanceLoggerImpl extends PerformanceLogger implements QuickPerformanceLogger {
    private final Map<Long, QuickEventImpl> openMarkers = new ConcurrentHashMap<>();

    private static long key(int markerId, int instanceKey) {
        return ((long) markerId << 32) | (instanceKey & 0xffffffffL);
    }

    @Override
    public long currentMonotonicTimestamp() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public void markerStart(int markerId) {
        markerStart(markerId, 0, currentMonotonicTimestamp(), TimeUnit.MILLISECONDS);
    }

    @Override
    public void markerStart(int markerId, int instanceKey, long timestamp, TimeUnit unit) {
        openMarkers.put(key(markerId, instanceKey), QuickEventImpl.allocateActiveEvent(markerId, instanceKey, 0, 0L, 0L,
                false, false, timestamp, unit, false, System.currentTimeMillis(), 0, false, null, null));
    }

    /** Starts the marker, annotated with the name of what it measures. */
    public void markerStart(int markerId, String name) {
        markerStart(markerId);
        markerAnnotate(markerId, "name", name);
    }

    public void markerAnnotateNumber(String key, int markerId, int instanceKey, long value) {
        markerAnnotate(markerId, instanceKey, key, value);
    }

    /** Changes the open marker of this id and instance key, under its lock. */
    private void update(int markerId, int instanceKey, Consumer<QuickEventImpl> change) {
        QuickEventImpl event = openMarkers.get(key(markerId, instanceKey));
        if (event != null) {
            event.withLock(() -> change.accept(event));
        }
    }

    @Override
    public void markerPoint(int markerId, String name, String data) {
        markerPoint(markerId, 0, name, data);
    }

    /** Marks a point of the marker now; data, when given, follows the point's name. */
    public void markerPoint(int markerId, int instanceKey, String name, String data) {
        long now = currentMonotonicTimestamp();
        update(markerId, instanceKey, event -> event.addPoint(now, false, 0,
                data != null ? name + " " + data : name, null, null));
    }

    /** Whether the marker of this id and instance key is open. */
    public boolean isMarkerOn(int markerId, int instanceKey) {
        return openMarkers.containsKey(key(markerId, instanceKey));
    }

    @Override
    public void markerPoint(int markerId, int instanceKey, String name) {
        markerPoint(markerId, instanceKey, name, null);
    }

    @Override
    public void markerAnnotate(int markerId, String key, String value) {
        update(markerId, 0, event -> event.annotate(key, value));
    }

    @Override
    public void markerAnnotate(int markerId, String key, int value) {
        update(markerId, 0, event -> event.annotate(key, value));
    }

    @Override
    public void markerAnnotate(int markerId, String key, boolean value) {
        update(markerId, 0, event -> event.annotate(key, value));
    }

    public void markerAnnotate(int markerId, String key, long value) {
        update(markerId, 0, event -> event.annotate(key, value));
    }

    public void markerAnnotate(int markerId, String key, double value) {
        update(markerId, 0, event -> event.annotate(key, value));
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, String value) {
        update(markerId, instanceKey, event -> event.annotate(key, value));
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, int value) {
        update(markerId, instanceKey, event -> event.annotate(key, value));
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, long value) {
        update(markerId, instanceKey, event -> event.annotate(key, value));
    }

    @Override
    public void markerEnd(int markerId, short action) {
        markerEnd(markerId, 0, action);
    }

    @Override
    public void markerEnd(int markerId, int instanceKey, short action) {
        QuickEventImpl event = openMarkers.remove(key(markerId, instanceKey));
        if (event != null) {
            long endNs = TimeUnit.MILLISECONDS.toNanos(currentMonotonicTimestamp());
            event.withLock(() -> {
                event.mActionId = action;
                event.setDurationNs(endNs - event.getMonotonicTimestampNanos());
                event.setLogger(EventLogger.instance);
            });
            event.run();
        }
    }
}

package com.facebook.quicklog;

import android.os.SystemClock;
import android.util.Log;

import X.PerformanceLogger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Keeps open markers in memory and writes each one, with its points and annotations, to the log
 * when it ends. Annotating or ending a marker that is not open does nothing.
 */
public class QuickPerformanceLoggerImpl extends PerformanceLogger implements QuickPerformanceLogger {
    private static final String TAG = "QPL";
    private final Map<Long, Marker> openMarkers = new ConcurrentHashMap<>();

    private static final class Marker {
        final long startMs;
        final Map<String, Object> annotations = new LinkedHashMap<>();

        Marker(long startMs) {
            this.startMs = startMs;
        }
    }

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
        openMarkers.put(key(markerId, instanceKey), new Marker(unit.toMillis(timestamp)));
    }

    /** Starts the marker, annotated with the name of what it measures. */
    public void markerStart(int markerId, String name) {
        markerStart(markerId);
        annotate(markerId, 0, "name", name);
    }

    public void markerAnnotateNumber(String key, int markerId, int instanceKey, long value) {
        annotate(markerId, instanceKey, key, value);
    }

    private void annotate(int markerId, int instanceKey, String name, Object value) {
        Marker marker = openMarkers.get(key(markerId, instanceKey));
        if (marker != null) {
            synchronized (marker) {
                marker.annotations.put(name, value);
            }
        }
    }

    @Override
    public void markerPoint(int markerId, String name, String data) {
        annotate(markerId, 0, "point:" + name, (currentMonotonicTimestamp()) + (data != null ? " " + data : ""));
    }

    public void markerPoint(int markerId, int instanceKey, String name, String data) {
        annotate(markerId, instanceKey, "point:" + name, currentMonotonicTimestamp() + (data != null ? " " + data : ""));
    }

    /** Whether the marker of this id and instance key is open. */
    public boolean isMarkerOn(int markerId, int instanceKey) {
        return openMarkers.containsKey(key(markerId, instanceKey));
    }

    @Override
    public void markerPoint(int markerId, int instanceKey, String name) {
        annotate(markerId, instanceKey, "point:" + name, currentMonotonicTimestamp());
    }

    @Override
    public void markerAnnotate(int markerId, String key, String value) {
        annotate(markerId, 0, key, value);
    }

    @Override
    public void markerAnnotate(int markerId, String key, int value) {
        annotate(markerId, 0, key, value);
    }

    @Override
    public void markerAnnotate(int markerId, String key, boolean value) {
        annotate(markerId, 0, key, value);
    }

    public void markerAnnotate(int markerId, String key, long value) {
        annotate(markerId, 0, key, value);
    }

    public void markerAnnotate(int markerId, String key, double value) {
        annotate(markerId, 0, key, value);
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, String value) {
        annotate(markerId, instanceKey, key, value);
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, int value) {
        annotate(markerId, instanceKey, key, value);
    }

    @Override
    public void markerAnnotate(int markerId, int instanceKey, String key, long value) {
        annotate(markerId, instanceKey, key, value);
    }

    @Override
    public void markerEnd(int markerId, short action) {
        markerEnd(markerId, 0, action);
    }

    @Override
    public void markerEnd(int markerId, int instanceKey, short action) {
        Marker marker = openMarkers.remove(key(markerId, instanceKey));
        if (marker != null) {
            long duration = currentMonotonicTimestamp() - marker.startMs;
            synchronized (marker) {
                Log.d(TAG, "marker " + markerId + "/" + instanceKey + " action=" + action + " duration="
                        + duration + "ms " + marker.annotations);
            }
        }
    }
}

package com.facebook.quicklog;

import java.util.concurrent.TimeUnit;

/**
 * Performance markers: a marker is started, gets points and annotations, and ends with an action
 * code. A marker is told apart from others of its id by an instance key (0 when not given).
 */
public interface QuickPerformanceLogger {
    long currentMonotonicTimestamp();

    void markerStart(int markerId);

    void markerStart(int markerId, int instanceKey, long timestamp, TimeUnit unit);

    void markerPoint(int markerId, String name, String data);

    void markerPoint(int markerId, int instanceKey, String name);

    void markerAnnotate(int markerId, String key, String value);

    void markerAnnotate(int markerId, String key, int value);

    void markerAnnotate(int markerId, String key, boolean value);

    void markerAnnotate(int markerId, int instanceKey, String key, String value);

    void markerAnnotate(int markerId, int instanceKey, String key, int value);

    void markerAnnotate(int markerId, int instanceKey, String key, long value);

    void markerEnd(int markerId, short action);

    void markerEnd(int markerId, int instanceKey, short action);
}

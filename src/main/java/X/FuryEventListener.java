package X;

/**
 * Told of each instant event that Fury traces.
 */
public interface FuryEventListener {
    void onEvent(String name, long timeNanos);
}

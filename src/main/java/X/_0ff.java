package X;

/**
 * Threads that the thread-health registry (_0TZ) watches.
 */
public enum _0ff {
    MAIN,
    EVENT
}

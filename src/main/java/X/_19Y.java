package X;

/**
 * Why memory is being trimmed, as derived from the system's trim level.
 */
public enum _19Y {
    OnSystemLowMemoryWhileAppInForeground,
    OnSystemMemoryCriticallyLowWhileAppInForeground,
    OnAppBackgrounded,
    OnSystemLowMemoryWhileAppInBackgroundLowSeverity
}

package X;

/**
 * Points in the application's lifecycle that the startup clock records.
 */
public enum AppLifecycleEvent {
    ON_APP_CREATE
}

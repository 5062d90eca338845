package X;

/**
 * App-wide events sent through the AppEventHub.
 */
public enum AppEvent {
    EARLY_ACTIVITY_CREATED
}

package X;

/**
 * App events fired through the event bus _0FV.
 */
public enum _0Ja {
    ACTIVITY_CREATED
}

package X;

/**
 * What kind of start an intent that reaches the main activity stands for.
 */
public enum _0ad {
    UNKNOWN_INTENT,
    PUSH_NOTIFICATION,
    DEEP_LINK,
    SHARE,
    SHORTCUT
}

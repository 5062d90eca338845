package X;

/**
 * The messages the app posts to the call page.
 */
public enum MessageType {
    /** Start (or end, when the page was opened to end it) the call the page holds. */
    INIT_CALL,
    /** The page said it is ready for a one-on-one call's messages: the call's details. */
    P2P_CALL_CONTEXT,
    /** The screen went on or off. */
    SCREEN_STATE
}

package X;

/**
 * The purchase events the payments flow logs.
 */
public enum PurchaseEventType {
    CONSUME_FAILURE
}

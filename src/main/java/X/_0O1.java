package X;

/**
 * Follows the cellular signal while A01 > 0 (the number of users that want it); A00 is the
 * listener, made on first use.
 */
public final class _0O1 {
    public static volatile int A01 = ConfigProvider.getInt(3930, 0);
    public _1TQ A00;
}

package X;

/**
 * Tracks zero-balance detection: A01 records why a run was skipped or done.
 */
public final class _0eZ {
    public volatile String A00;

    public void A01(String reason) {
        A00 = reason;
        _0On event = new _0Oo("zero_balance_detection");
        event.A05.A05("reason", reason);
        _0P3.A03.A02(event, _0Iu.NICE_TO_HAVE);
    }
}

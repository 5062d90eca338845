package X;

/**
 * When the activity stops, the analytics batch is sent.
 */
public final class _1Tg {
    private _1Tg() {
    }

    public static void A00() {
        _0P3.A03.ACJ();
    }
}

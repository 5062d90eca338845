package X;

/**
 * Stand-in for the app's session protocol and its server-driven screen engine, which this build
 * does not have (nor their server): starting it (A4s) only marks it started, nothing is ever
 * received, and the only screen is the "connecting" one. A0E is the session it serves, set under
 * the A09 lock; A0F marks a result that waits for that session.
 */
public final class _0Es {
    public volatile PageInfo A02 = new PageInfo("main_activity");
    public volatile boolean A05;
    public final _0R5 A0C = new _0R5();
    public final Object A09 = new Object();
    public _0P1 A0E;
    public boolean A0F;

    public void A4s() {
        A05 = true;
    }

    /** Delivers a pending result to the session. */
    public void A0E(Runnable delivery) {
        delivery.run();
    }
}

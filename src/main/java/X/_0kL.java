package X;

import android.os.Handler;
import android.os.Looper;

/**
 * Boosts the main thread (through A07) and the session's event thread (through A02) for a while
 * after a resume. A06 and A05 are the pending boosts, A01 and A00 their delays, and A04 and A03
 * the priorities to restore.
 */
public final class _0kL {
    public static volatile _0kL instance;

    public int A00;
    public int A01;
    public Handler A02;
    public Integer A03;
    public Integer A04;
    public Runnable A05;
    public Runnable A06;
    public final Handler A07 = new Handler(Looper.getMainLooper());
}

package X;

import kotlin.Unit;

/**
 * The unit value that a finished step returns.
 */
public final class _05E {
    public static final Unit A00 = Unit.INSTANCE;

    private _05E() {
    }
}

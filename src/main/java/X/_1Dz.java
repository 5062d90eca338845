package X;

import android.app.Dialog;

/**
 * The dialog (A02) a screen shows.
 */
public final class _1Dz {
    public final int A00;
    public Dialog A02;

    public _1Dz(int screenId, Dialog dialog) {
        this.A00 = screenId;
        this.A02 = dialog;
    }
}

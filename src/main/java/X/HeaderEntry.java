package X;

import android.view.View;
import android.view.ViewGroup;

/** A header of a grid: the caller's view and the full-width container that holds it. */
public class HeaderEntry {
    /** The kind of entry; 0 for a header. */
    public final int kind;
    public View view;
    public ViewGroup container;
    /** Whether the header row can be selected and tapped like an item. */
    public boolean visible;

    public HeaderEntry(int kind) {
        this.kind = kind;
    }
}

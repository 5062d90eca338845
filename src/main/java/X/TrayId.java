package X;

import java.util.Objects;

/**
 * Where a notification sits in the system tray: its tag and its id.
 */
public final class TrayId {
    public final String tag;
    public final int id;

    public TrayId(String tag, int id) {
        this.tag = tag;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrayId && ((TrayId) other).id == id && Objects.equals(((TrayId) other).tag, tag);
    }

    /** Stable across processes, so it can be stored. */
    @Override
    public int hashCode() {
        return Objects.hash(tag, id);
    }
}

package X;

/**
 * Where a window's content is shown: the holder of its view.
 */
public final class WindowContainer {
    public final WindowViewHolder viewHolder = new WindowViewHolder();
}

package X;

/** Told of each scroll of a list. */
public interface ScrollCallback {
    /** delta is how far the items moved, in px (negative toward the start). */
    void onScrolled(int delta);
}

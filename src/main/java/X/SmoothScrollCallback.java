package X;

/** Told when a smooth scroll of a list has ended. */
public interface SmoothScrollCallback {
    /** position is the item the scroll went to. */
    void onSmoothScrollFinished(int position);
}

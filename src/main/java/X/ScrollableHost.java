package X;

/**
 * A scrolling view whose parent asks whether it is scrolled away from its top.
 */
public interface ScrollableHost {
    boolean isScrolledFromTop(float yOffset);
}

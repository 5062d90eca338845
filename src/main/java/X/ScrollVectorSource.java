package X;

import androidx.recyclerview.widget.RecyclerView;

/** A layout manager that tells a smooth scroller which way an item lies. */
public interface ScrollVectorSource extends RecyclerView.SmoothScroller.ScrollVectorProvider {
}

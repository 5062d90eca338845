package X;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The views of one layout or scroll pass, as the app's layout managers take them. */
public final class ViewRecycler {
    public final RecyclerView.Recycler recycler;

    public ViewRecycler(RecyclerView.Recycler recycler) {
        this.recycler = recycler;
    }

    /** The view for the adapter position, bound and ready to add. */
    public View getViewForPosition(int position) {
        return recycler.getViewForPosition(position);
    }
}

package X;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.lite.widget.mediapicker.HeaderGridRecyclerView;

/** Header rows take the grid's full width; every item takes one column. */
public class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final HeaderGridRecyclerView grid;

    public HeaderSpanLookup(HeaderGridRecyclerView grid) {
        this.grid = grid;
    }

    @Override
    public int getSpanSize(int position) {
        return position < grid.getHeaderViewCount() ? grid.getSpanCount() : 1;
    }
}

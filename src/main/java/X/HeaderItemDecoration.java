package X;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.lite.widget.mediapicker.HeaderGridRecyclerView;

/**
 * Spaces the grid's items by the grid's spacing: between columns (each column gives up an even
 * share, so all cells stay the same width) and above every row but the first. Headers get none.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    public final HeaderGridRecyclerView grid;

    public HeaderItemDecoration(HeaderGridRecyclerView grid) {
        this.grid = grid;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        int headers = grid.getHeaderViewCount();
        if (position == RecyclerView.NO_POSITION || position < headers) {
            return;
        }
        int spans = Math.max(1, grid.getSpanCount());
        int index = position - headers;
        int column = index % spans;
        int horizontal = grid.getHorizontalSpacing();
        // With 3 columns and spacing 6: left/right are 0/4, 2/2 and 4/0.
        outRect.left = column * horizontal / spans;
        outRect.right = horizontal - (column + 1) * horizontal / spans;
        if (index >= spans) {
            outRect.top = grid.getVerticalSpacing();
        }
    }
}

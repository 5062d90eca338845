package X;

import android.view.View;

/** A grid of columns whose first rows are header views spanning the full width. */
public interface HeaderGrid {
    void addHeaderView(View headerView);

    void removeHeaderView(View headerView);

    int getHeaderViewCount();

    int getColumnWidth();

    void setNumColumns(int columns);

    void setSpacing(int spacing);
}

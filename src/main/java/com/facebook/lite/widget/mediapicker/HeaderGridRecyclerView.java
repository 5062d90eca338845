/*
 * Shows a RecyclerView as a three-column grid, with header views placed before the adapter's own
 * items. The span lookup and the item decoration both get a reference to this view, so they can
 * ask it for header count, span count, spacing and column width. setAdapter wraps every non-null
 * adapter in a HeaderWrapperAdapter built over headerViews. Adding or removing a header notifies
 * the current adapter at that header's index, so the index in headerViews is also its grid
 * position.
 */
package com.facebook.lite.widget.mediapicker;

import X.AppState;
import X.HeaderGrid;
import X.HeaderItemDecoration;
import X.HeaderSpanLookup;
import X.HeaderWrapperAdapter;
import X.MappedCursorAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView laid out as a grid with header views at the top.
 */
public class HeaderGridRecyclerView extends RecyclerView implements HeaderGrid {
  /**
   * Ordered header views; the index of each view is its adapter position, and the list is handed
   * to each HeaderWrapperAdapter built in setAdapter.
   */
  public final List headerViews = new ArrayList();
  public int spacing;

  public HeaderGridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Starts with 3 spans, the same value getSpanCount falls back to.
    GridLayoutManager lm = new GridLayoutManager(context, 3);
    lm.setSpanSizeLookup(new HeaderSpanLookup(this));
    this.setLayoutManager(lm);
    this.addItemDecoration(new HeaderItemDecoration(this));
  }

  // True for header positions and for positions mapped by a wrapped MappedCursorAdapter.
  public final boolean hasItemAt(final int position) {
    if (position < this.headerViews.size()) {
      return true;
    }
    // The cast holds because setAdapter wraps every non-null adapter.
    HeaderWrapperAdapter adapter = (HeaderWrapperAdapter) this.getAdapter();
    if (adapter != null) {
      if (position < adapter.headers.size()) {
        return true;
      }

      Adapter<? extends ViewHolder> wrapped = adapter.wrapped;
      if (wrapped instanceof MappedCursorAdapter) {
        MappedCursorAdapter mcAdapter = (MappedCursorAdapter) wrapped;
        // Shifts past the headers into the wrapped adapter's own index, e.g. with 2 headers,
        // position 5 looks up key 3; other wrapped adapter types give false.
        return mcAdapter.positions.containsKey(position - adapter.headers.size());
      }
    }
    return false;
  }

  @Override
  public final void addHeaderView(View headerView) {
    this.headerViews.add(headerView);
    if (this.getAdapter() != null) {
      // indexOf finds the first occurrence, so adding the same view twice reports the earlier
      // index.
      int addPosition = this.headerViews.indexOf(headerView);
      this.getAdapter().notifyItemRangeInserted(addPosition, 1);
    }
  }

  @Override
  public final void removeHeaderView(View headerView) {
    // Gives -1 for a view that was never added, which makes the call do nothing.
    final int removePosition = this.headerViews.indexOf(headerView);
    if (removePosition >= 0) {
      this.headerViews.remove(removePosition);
      if (this.getAdapter() != null) {
        this.getAdapter().notifyItemRangeRemoved(removePosition, 1);
      }
    }
  }

  @Override
  public int getColumnWidth() {
    // Uses the app's root view width, not this view's width, and ignores spacing, e.g. 1080 px
    // over 3 spans gives 360.
    return AppState.instance.rootView.getWidth() / this.getSpanCount();
  }

  @Override
  public int getHeaderViewCount() {
    return this.headerViews.size();
  }

  public int getHorizontalSpacing() {
    return this.spacing;
  }

  public int getSpanCount() {
    LayoutManager layoutManager = this.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      return ((GridLayoutManager) layoutManager).getSpanCount();
    }
    return 3;
  }

  public int getVerticalSpacing() {
    return this.spacing;
  }

  public Adapter getWrappedAdapter() {
    return this.getAdapter() != null ? ((HeaderWrapperAdapter) this.getAdapter()).wrapped : null;
  }

  @Override
  public void setAdapter(Adapter adapter) {
    if (adapter != null) {
      // A null adapter is passed through unwrapped, so clearing the adapter needs no wrapper.
      adapter = new HeaderWrapperAdapter(this.getContext(), adapter, this.headerViews);
    }
    super.setAdapter(adapter);
  }

  @Override
  public void setNumColumns(int columns) {
    if (this.getLayoutManager() != null) {
      ((GridLayoutManager) this.getLayoutManager()).setSpanCount(columns);
      if (this.getAdapter() != null) {
        // Refreshes only as many positions as there are attached child views, not the whole item
        // count.
        this.getAdapter().notifyItemRangeChanged(0, this.getChildCount());
      }
    }
  }

  @Override
  public void setSpacing(int spacing) {
    this.spacing = spacing;
  }
}

/*
 * Shows media thumbnails in a plain GridView, with optional header views on top. Headers live as
 * HeaderEntry records in headers. When any exist, setAdapter wraps the given adapter in a
 * HeaderGridAdapter, so headers must be added before setAdapter unless the adapter is already that
 * wrapper. onMeasure keeps the wrapper's column count equal to the grid's. swapCursor and
 * setMediaList unwrap one WrapperListAdapter layer and update a CursorAdapter or an ArrayAdapter.
 * Thumbnail loading and shutdown go through a ThumbnailManager.
 */
package com.facebook.lite.widget.mediapicker;

import X.AppContextProvider;
import X.AppState;
import X.Defaults;
import X.ExperimentConfig;
import X.HeaderContainer;
import X.HeaderEntry;
import X.HeaderGridAdapter;
import X.MediaItemClickListener;
import X.MediaLoadListener;
import X.MediaLoadTask;
import X.MediaPickerView;
import X.ThumbnailManager;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CursorAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a grid of photos/images to the user to choose from.
 */
public class MediaPickerGridView extends GridView implements MediaPickerView {
    /**
     * HeaderEntry records in display order; setAdapter passes this list to each HeaderGridAdapter
     * it creates.
     */
    public ArrayList headers = new ArrayList();
    /**
     * Assigned only in the three-argument constructor, which the two-argument one also reaches;
     * the four-argument constructor alone leaves it null.
     */
    public ThumbnailManager thumbnailManager;

    public MediaPickerGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPickerGridView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
        // Runs after the chained constructor returns, so the grid itself is already set up.
        this.thumbnailManager = AppState.instance.createThumbnailManager();
    }

    public MediaPickerGridView(Context context, AttributeSet attrs, int defStyle,
            int defStyleRes) {
        super(context, attrs, defStyle);
        // Calls the superclass directly because this class's setClipChildren override ignores
        // every call, so clipping stays off.
        super.setClipChildren(false);
    }

    @Override
    public final void addHeaderView(View headerView) {
        ViewGroup container;
        ListAdapter adapter = this.getAdapter();
        // Once a plain adapter is set, a new header can't be wrapped in, so the call fails
        // instead.
        if (adapter != null && !(adapter instanceof HeaderGridAdapter)) {
            throw new IllegalStateException("Cannot add header view to grid " + "-- " +
                    "setAdapter has already been called.");
        }
        HeaderEntry header = new HeaderEntry(0);

        // Wrap the header in a container and keep a reference to both.
        Context context = this.getContext();
        container = new HeaderContainer(context,  this);

        // The header view goes inside a container that holds this grid; the entry keeps both so
        // that removal can match on the original view.
        container.addView(headerView);
        header.view = headerView;
        header.container = container;
        header.visible = true;
        this.headers.add(header);

        // Any adapter reaching here is a HeaderGridAdapter, since other types threw above;
        // notifying makes the grid reload with the new header.
        if (adapter != null) {
            ((HeaderGridAdapter) adapter).dataSetObservable.notifyChanged();
        }
    }

    @Override
    public final boolean isCursorBased() {
        ListAdapter adapter = this.getAdapter();
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        // With no adapter set, the answer comes from Defaults.cursorBased; otherwise it is true
        // only for a CursorAdapter, checked after one unwrap.
        return this.getAdapter() != null ? (adapter instanceof CursorAdapter)
                : Defaults.cursorBased;
    }

    @Override
    public final void loadMedia(final MediaLoadListener listener) {
        MediaLoadTask dataSource = new MediaLoadTask(listener, 0);
        // The experiment flag chooses between the application context and this view's own context
        // for loading.
        Context context = ExperimentConfig.instance().getBoolean(
                4611710544301326336L, false) ?
                AppContextProvider.get() : this.getContext();
        this.thumbnailManager.load(context, dataSource);
    }

    @Override
    public final void release() {
        ThumbnailManager thumbnailManager = this.thumbnailManager;
        // The callback is cleared before pending work is cancelled and the worker quits; the
        // manager is then marked released.
        thumbnailManager.worker.callback = null;
        thumbnailManager.worker.cancelAll();
        thumbnailManager.worker.quit();
        thumbnailManager.released = true;
    }

    @Override
    public final void removeHeaderView(View headerView) {
        HeaderEntry header;
        // Removes the entry from the adapter's header list first, matching by view identity, then
        // from the local list; with no adapter, only the local list changes.
        if (this.headers.size() > 0) {
            final ListAdapter adapter = this.getAdapter();
            if (adapter != null) {
                HeaderGridAdapter gridAdapter = (HeaderGridAdapter) adapter;
                for (int i = 0; i < gridAdapter.headers.size(); i++) {
                    header = (HeaderEntry) gridAdapter.headers.get(i);
                    if (header.view == headerView) {
                        gridAdapter.headers.remove(i);
                        boolean hidden = false;
                        for (Object existingHeader : gridAdapter.headers) {
                            // allHeadersShown ends true only if every remaining header is visible,
                            // e.g. one visible and one hidden header give false.
                            hidden = hidden || !((HeaderEntry) existingHeader).visible;
                        }
                        gridAdapter.allHeadersShown = !hidden;
                        gridAdapter.dataSetObservable.notifyChanged();
                        break;
                    }
                }
            }
        }
        for (int i = 0, l = this.headers.size(); i < l; i++) {
            header = (HeaderEntry) this.headers.get(i);
            if (header.view == headerView) {
                // Only the first entry holding this view is removed.
                this.headers.remove(i);
                break;
            }
        }
    }

    @Override
    public final void swapCursor(Cursor cursor) {
        ListAdapter adapter = this.getAdapter();
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof CursorAdapter) {
            ((CursorAdapter) adapter).changeCursor(cursor);
            // Any other adapter type leaves the cursor and scroll position untouched.
            this.smoothScrollToPosition(0);
        }
    }

    @Override
    public final void setMediaList(List list) {
        ListAdapter adapter = this.getAdapter();
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof ArrayAdapter) {
            ArrayAdapter changeableAdapter = (ArrayAdapter) adapter;
            // Only an ArrayAdapter gets refilled, but the reset below runs for every adapter type.
            changeableAdapter.clear();
            changeableAdapter.addAll(list);
            changeableAdapter.notifyDataSetChanged();
        }
        // Reset the adapter to force a refresh
        this.setAdapter(null);
        this.smoothScrollToPosition(0);
        this.setAdapter(adapter);
    }

    @Override
    public int getHeaderViewCount() {
        return this.headers.size();
    }

    @Override
    public int getSpanCount() {
        return this.getNumColumns();
    }

    @Override
    public ThumbnailManager getThumbnailManager() {
        return this.thumbnailManager;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final ListAdapter adapter = this.getAdapter();
        if (adapter != null && adapter instanceof HeaderGridAdapter) {
            final int columnCount = this.getNumColumns();
            final HeaderGridAdapter gridAdapter = (HeaderGridAdapter) adapter;
            // Any column count below 1 throws; a change, e.g. from 3 to 4, is copied into the
            // wrapper and its observers are notified.
            if (columnCount < 1) {
                throw new IllegalArgumentException("Number of columns must be 1 or more");
            } else if (gridAdapter.columns != columnCount) {
                gridAdapter.columns = columnCount;
                gridAdapter.dataSetObservable.notifyChanged();
            }
        }
    }

    @Override
    public void setAdapter(Object adapter) {
        ListAdapter listAdapter = null;
        if (adapter != null) {
            if (adapter instanceof ListAdapter) {
                listAdapter = (ListAdapter) adapter;
            } else {
                // Null is allowed and clears the adapter; any non-ListAdapter object is rejected.
                throw new UnsupportedOperationException("Setting wrong adapter type; should be:ListAdapter but got:" + adapter.getClass());
            }
        }
        this.setAdapter(listAdapter);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.headers.size() > 0) {
            final HeaderGridAdapter headerGridAdapter = new HeaderGridAdapter(adapter, this.headers);
            final int columnCount = this.getNumColumns();
            // Counts of 1 or less are left as the wrapper's default, and onMeasure syncs the real
            // count after measuring.
            if (columnCount > 1 && headerGridAdapter.columns != columnCount) {
                headerGridAdapter.columns = columnCount;
                headerGridAdapter.dataSetObservable.notifyChanged();
            }
            super.setAdapter(headerGridAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setClipChildren(boolean clip) {
    }

    /**
     * The plain grid has no date scrubber, so this does nothing.
     */
    @Override
    public void setDateScrubberEnabled(boolean enabled) {
    }

    @Override
    public void setOnItemClickListener(final MediaItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public void setSpacing(int spacing) {
        // One value sets both the column and row gaps.
        this.setHorizontalSpacing(spacing);
        this.setVerticalSpacing(spacing);
    }
}

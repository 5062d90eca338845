/*
 * Maps each adapter position either to a header row or to an item of the wrapped adapter.
 * Positions below headers.size() * columns are header positions: position / columns picks the
 * header, and column 0 of that row is its container while the other columns are invisible fillers.
 * Every later position is shifted down by that amount and passed to the wrapped adapter. With 3
 * columns and 2 headers, positions 0 and 3 are the two containers, 1, 2, 4 and 5 are fillers, and
 * 6 is the wrapped adapter's item 0.
 */
package X;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * Puts header rows before a grid's items. Each header fills one row of columns positions: the
 * first holds the header's container, the rest are empty cells as tall as it.
 */
public class HeaderGridAdapter implements WrapperListAdapter {
    public final List headers;
    /** Whether every header can be selected; see HeaderEntry.visible. */
    public boolean allHeadersShown;
    /** Notifies this adapter's own observers (header or column changes). */
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    /**
     * Must equal the grid's column count, or a header row would not line up with exactly one row
     * of the grid.
     */
    public int columns = 1;
    private final ListAdapter wrapped;

    public HeaderGridAdapter(ListAdapter wrapped, List headers) {
        this.wrapped = wrapped;
        this.headers = headers;
        // Worked out once here; later changes to a header's visible flag are not picked up unless
        // the field is set again.
        boolean all = true;
        for (Object header : headers) {
            all = all && ((HeaderEntry) header).visible;
        }
        allHeadersShown = all;
    }

    private int headerPositions() {
        return headers.size() * columns;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return wrapped;
    }

    @Override
    public int getCount() {
        return headerPositions() + (wrapped != null ? wrapped.getCount() : 0);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return allHeadersShown && (wrapped == null || wrapped.areAllItemsEnabled());
    }

    @Override
    public boolean isEnabled(int position) {
        int headerPositions = headerPositions();
        if (position < headerPositions) {
            // Only the header's own cell can be enabled; filler cells never are.
            return position % columns == 0 && ((HeaderEntry) headers.get(position / columns)).visible;
        }
        return wrapped != null && wrapped.isEnabled(position - headerPositions);
    }

    @Override
    public Object getItem(int position) {
        int headerPositions = headerPositions();
        if (position < headerPositions) {
            return position % columns == 0 ? ((HeaderEntry) headers.get(position / columns)).view : null;
        }
        return wrapped != null ? wrapped.getItem(position - headerPositions) : null;
    }

    @Override
    public long getItemId(int position) {
        int headerPositions = headerPositions();
        if (position >= headerPositions && wrapped != null) {
            return wrapped.getItemId(position - headerPositions);
        }
        // Header positions have no id, and neither has any position when there is no wrapped
        // adapter.
        return -1;
    }

    @Override
    public boolean hasStableIds() {
        return wrapped != null && wrapped.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int headerPositions = headerPositions();
        if (position >= headerPositions) {
            // wrapped is non-null here, because getCount counts item positions only when there is
            // a wrapped adapter.
            return wrapped.getView(position - headerPositions, convertView, parent);
        }
        ViewGroup container = ((HeaderEntry) headers.get(position / columns)).container;
        if (position % columns == 0) {
            return container;
        }
        // An empty cell beside the header, as tall as it so the row keeps the header's height.
        View filler = convertView != null ? convertView : new View(parent.getContext());
        filler.setVisibility(View.INVISIBLE);
        // The container's height comes from its last layout, so it is 0 until the header has been
        // laid out.
        filler.setMinimumHeight(container.getHeight());
        return filler;
    }

    @Override
    public int getItemViewType(int position) {
        int headerPositions = headerPositions();
        if (position < headerPositions) {
            // Header containers are ignored by view recycling, so each keeps its own view. Fillers
            // get the extra last type, so they are only reused as fillers: with a wrapped adapter
            // of 2 types, fillers are type 2.
            return position % columns == 0 ? AdapterView.ITEM_VIEW_TYPE_IGNORE : getViewTypeCount() - 1;
        }
        return wrapped != null ? wrapped.getItemViewType(position - headerPositions) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
    }

    /** The wrapped adapter's types plus one for the empty cells beside headers. */
    @Override
    public int getViewTypeCount() {
        return (wrapped != null ? wrapped.getViewTypeCount() : 0) + 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The observer goes to both, so it hears this adapter's own header and column changes as
        // well as the wrapped adapter's item changes.
        dataSetObservable.registerObserver(observer);
        if (wrapped != null) {
            wrapped.registerDataSetObserver(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
        if (wrapped != null) {
            wrapped.unregisterDataSetObserver(observer);
        }
    }
}

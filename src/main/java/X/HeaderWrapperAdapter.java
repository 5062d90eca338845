package X;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Puts the header views before the items of the wrapped adapter: positions below headers.size()
 * are the headers, in list order, and the rest are the wrapped adapter's, shifted by the header
 * count. headers is the caller's live list, so its owner announces header changes itself. Changes
 * announced by the wrapped adapter are passed on, shifted.
 */
public class HeaderWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The view type of a header cell; item types of the wrapped adapter must differ from it. */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    public final Context context;
    public final RecyclerView.Adapter wrapped;
    public final List headers;

    public HeaderWrapperAdapter(Context context, RecyclerView.Adapter wrapped, List headers) {
        this.context = context;
        this.wrapped = wrapped;
        this.headers = headers;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + HeaderWrapperAdapter.this.headers.size(), count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + HeaderWrapperAdapter.this.headers.size(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + HeaderWrapperAdapter.this.headers.size(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return headers.size() + wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE;
        }
        return wrapped.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE) {
            FrameLayout container = new FrameLayout(context);
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(container) {
            };
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) {
            // The cell holds whichever header is now at its position; a header moves out of the
            // cell it was in before.
            FrameLayout container = (FrameLayout) holder.itemView;
            View header = (View) headers.get(position);
            if (header.getParent() != container) {
                container.removeAllViews();
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                container.addView(header);
            }
            return;
        }
        wrapped.onBindViewHolder(holder, position - headers.size());
    }
}

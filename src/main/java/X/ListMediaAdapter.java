/*
 * Shows a plain list of MediaItems in a RecyclerView, building and binding each cell through
 * CursorMediaAdapter's static helpers.
 */
package X;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import shared.MediaItem;

import java.util.ArrayList;
import java.util.List;

/** Shows a thumbnail for each MediaItem of mediaList, in list order. */
public class ListMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List mediaList = new ArrayList();

    @Override
    public int getItemCount() {
        // A null mediaList counts as empty, so the list may be cleared by setting it to null.
        return mediaList == null ? 0 : mediaList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CursorMediaAdapter.createCell(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is raw, so any element that is not a MediaItem fails here with a
        // ClassCastException.
        MediaItem item = (MediaItem) mediaList.get(position);
        CursorMediaAdapter.bindCell(holder, item.id, item.isVideo());
    }
}

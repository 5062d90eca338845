package X;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the photos and videos of a media cursor through a position map: positions maps each of
 * this adapter's positions to a cursor row, skipping rows that are neither a photo nor a video.
 * rebuild must run whenever the cursor changes.
 */
public class MappedCursorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Cursor cursor;
    public final Map<Integer, Integer> positions = new HashMap<>();

    public MappedCursorAdapter(Cursor cursor) {
        this.cursor = cursor;
        rebuild(this);
    }

    public static void rebuild(MappedCursorAdapter adapter) {
        adapter.positions.clear();
        Cursor c = adapter.cursor;
        if (c == null || c.isClosed()) {
            return;
        }
        int typeColumn = c.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
        for (int row = 0; c.moveToPosition(row); row++) {
            int type = typeColumn >= 0 ? c.getInt(typeColumn) : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    || type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                adapter.positions.put(adapter.positions.size(), row);
            }
        }
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CursorMediaAdapter.createCell(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Integer row = positions.get(position);
        if (row != null && cursor.moveToPosition(row)) {
            CursorMediaAdapter.bindCell(holder, CursorMediaAdapter.mediaId(cursor), CursorMediaAdapter.isVideo(cursor));
        }
    }
}

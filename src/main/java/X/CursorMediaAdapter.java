package X;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a thumbnail for each row of a media cursor (the columns of MediaLoadTask), row i at
 * position i. A tap goes to itemClickListener with the row's position and media id.
 */
public class CursorMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Cursor cursor;
    public MediaItemClickListener itemClickListener;

    public CursorMediaAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public int getItemCount() {
        Cursor c = cursor;
        return c == null || c.isClosed() ? 0 : c.getCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCell(parent);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (!cursor.moveToPosition(position)) {
            return;
        }
        final long id = mediaId(cursor);
        bindCell(holder, id, isVideo(cursor));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaItemClickListener listener = itemClickListener;
                int at = holder.getBindingAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(null, view, at, id);
                }
            }
        });
    }

    /** A square thumbnail cell, as wide as one column of the parent grid. */
    public static RecyclerView.ViewHolder createCell(ViewGroup parent) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int spans = 1;
        if (parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager) {
            spans = ((GridLayoutManager) ((RecyclerView) parent).getLayoutManager()).getSpanCount();
        }
        int side = parent.getWidth() > 0 ? parent.getWidth() / spans : ViewGroup.LayoutParams.WRAP_CONTENT;
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    /** Shows the media store's small thumbnail of the photo or video in the cell. */
    public static void bindCell(RecyclerView.ViewHolder holder, long id, boolean video) {
        ImageView image = (ImageView) holder.itemView;
        Bitmap thumbnail = null;
        try {
            thumbnail = video
                    ? MediaStore.Video.Thumbnails.getThumbnail(image.getContext().getContentResolver(), id,
                            MediaStore.Video.Thumbnails.MICRO_KIND, null)
                    : MediaStore.Images.Thumbnails.getThumbnail(image.getContext().getContentResolver(), id,
                            MediaStore.Images.Thumbnails.MICRO_KIND, null);
        } catch (RuntimeException e) {
            // A file gone since the query shows as an empty cell.
        }
        image.setImageBitmap(thumbnail);
    }

    public static long mediaId(Cursor c) {
        return c.getLong(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
    }

    public static boolean isVideo(Cursor c) {
        int column = c.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
        return column >= 0 && c.getInt(column) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    }

    /** When the row's media was added, in seconds since the epoch; 0 when unknown. */
    public static long dateAdded(Cursor c) {
        int column = c.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
        return column >= 0 ? c.getLong(column) : 0;
    }
}

package X;

import android.widget.AdapterView;

/** Told when a media item of the picker grid is tapped. */
public interface MediaItemClickListener extends AdapterView.OnItemClickListener {
}

package X;

import androidx.recyclerview.widget.RecyclerView;

/** The state of the list during one layout or scroll pass, as the app's layout managers take it. */
public final class RecyclerState {
    public final RecyclerView.State state;

    public RecyclerState(RecyclerView.State state) {
        this.state = state;
    }

    public int getItemCount() {
        return state.getItemCount();
    }
}

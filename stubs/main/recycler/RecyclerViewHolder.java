package recycler;

import android.view.View;

/** Stand-in for AndroidX's RecyclerView.ViewHolder: its item's view and position. */
public class RecyclerViewHolder {
    public final View itemView;
    /** -1 (RecyclerView.NO_POSITION) until the holder is bound. */
    public int position = -1;

    public RecyclerViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return this.position;
    }
}

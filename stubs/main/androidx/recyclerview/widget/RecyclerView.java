package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

/**
 * Stand-in for AndroidX's RecyclerView: setAdapter makes and binds a holder for every item and
 * lays them out in the layout manager's columns, which scroll. Nothing is recycled.
 */
public class RecyclerView extends ScrollView {
    private GridLayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public Adapter getAdapter() {
        return this.adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        GridLayout grid = new GridLayout(this.getContext());
        // Here setLayoutManager must come first, unlike AndroidX, which accepts either order.
        grid.setColumnCount(this.layoutManager.spanCount);
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every item's holder is made and bound now, whereas AndroidX binds only the visible
            // items as it lays them out.
            ViewHolder holder = adapter.onCreateViewHolder(grid);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            // The item keeps its height and margins and shares the row's width with its column.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams());
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.width = 0;
            grid.addView(holder.itemView, params);
        }
        this.removeAllViews();
        this.addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** In the form the app calls it. */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    /** Its item's view and position. */
    public static class ViewHolder {
        public final View itemView;
        /** -1 (RecyclerView.NO_POSITION) until the holder is bound. */
        public int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return this.position;
        }
    }
}

package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

/**
 * Stand-in for AndroidX's RecyclerView: setAdapter makes and binds a holder for every item and
 * lays them out in the layout manager's columns, which scroll. Nothing is recycled.
 */
public class RecyclerView extends ScrollView {
    private GridLayoutManager layoutManager;
    private RecyclerAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public RecyclerAdapter getAdapter() {
        return this.adapter;
    }

    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        GridLayout grid = new GridLayout(this.getContext());
        grid.setColumnCount(this.layoutManager.spanCount);
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerViewHolder holder = adapter.onCreateViewHolder(grid);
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
}

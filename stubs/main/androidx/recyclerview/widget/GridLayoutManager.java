package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for AndroidX's GridLayoutManager: how many columns RecyclerView lays its items out in. */
public class GridLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}

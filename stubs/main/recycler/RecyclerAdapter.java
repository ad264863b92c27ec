package recycler;

import android.view.ViewGroup;

/** Stand-in for AndroidX's RecyclerView.Adapter, in the form the app calls it. */
public abstract class RecyclerAdapter {
    public abstract int getItemCount();

    public abstract RecyclerViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(RecyclerViewHolder holder, int position);
}

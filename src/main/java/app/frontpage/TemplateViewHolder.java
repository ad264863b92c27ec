/*
 * Holds the image view of one template row and gives the row a TemplateClickListener. The listener
 * is tied to the adapter, its activity and this holder, so each tap can look up the row's current
 * position.
 */
package app.frontpage;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevo.frontpagemaker.R;
import com.telrevo.frontpagemaker.TemplateSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public TemplateViewHolder(TemplateAdapter templateAdapter, View view) {
        super(view);
        // A layout without R.id.templateImageView fails here.
        View findViewById = view.findViewById(R.id.templateImageView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.templateImageView)");
        this.imageView = (ImageView) findViewById;
        TemplateSelectionActivity templateSelectionActivity = templateAdapter.activity;
        // The listener is set once, when the holder is created. Rebinding the holder to another
        // position reuses it, because the position is read on each click.
        view.setOnClickListener(new TemplateClickListener(templateSelectionActivity, templateAdapter, this));
    }
}

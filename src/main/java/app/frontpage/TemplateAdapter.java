/*
 * Shows one RecyclerView row per template drawable id. onCreateViewHolder inflates item_template
 * and wraps it in a TemplateViewHolder, which wires the row's click. onBindViewHolder decodes that
 * position's drawable, scaled down by a power of two, into the row's image view.
 */
package app.frontpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrevo.frontpagemaker.R;
import com.telrevo.frontpagemaker.TemplateSelectionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateAdapter extends RecyclerView.Adapter {
    public final TemplateSelectionActivity activity;
    public final Context context;
    public final Integer[] templateIds;

    public TemplateAdapter(TemplateSelectionActivity templateSelectionActivity, Integer[] templateIds, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = templateSelectionActivity;
        this.templateIds = templateIds;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // One row per template id, so an empty array shows no rows.
        return this.templateIds.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) viewHolder;
        int resId = this.templateIds[position];
        Context itemContext = viewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(itemContext, "holder.itemView.context");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the image size into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(itemContext.getResources(), resId, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        // An image at most 200 on both sides decodes at full size. So does one with either
        // half-side under 200: a 300x150 image has halves 150 and 75, so the size stays 1.
        if (height > 200 || width > 200) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // The sample size doubles while both halves divided by it are still at least 200. For
            // a 1000x800 image the halves are 500 and 400. Size 2 gives 250 and 200, so it doubles
            // to 4, where 125 ends the loop and the image decodes at about 250x200.
            while (halfHeight / sampleSize >= 200 && halfWidth / sampleSize >= 200) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(itemContext.getResources(), resId, options);
        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(context.resources, resId, options)");
        templateViewHolder.imageView.setImageBitmap(bitmap);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_template, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new TemplateViewHolder(this, view);
    }
}

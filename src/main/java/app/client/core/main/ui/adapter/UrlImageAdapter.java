/*
 * Loads each image address into its cell with Glide, after parsing the string as a Uri. The same
 * placeholder drawable is shown while the image loads and if loading fails. Null or empty
 * addresses skip loading entirely.
 */
package app.client.core.main.ui.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.client.core.main.ui.DrawableIds;
import app.core.main.module.res.LayoutIds;
import app.client.core.main.ui.ResIds;

import com.bumptech.glide.Glide;

public final class UrlImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UrlImageAdapter() {
        super(ResIds.item_image);
    }

    @Override
    public void convert(BaseViewHolder holder, String imageUrl) {
        // The try covers Uri.parse as well as the Glide request, so an exception from either stops
        // only this cell's load and does not end the bind with an error.
        try {
            String url = imageUrl;
            if (url == null || url.length() == 0) {
                // Nothing to load for an empty address
            } else {
                ImageView imageView = (ImageView) holder.getViewOrNull(LayoutIds.iv_image);
                Uri uri = Uri.parse(imageUrl);
                if (imageView != null) {
                    // The request is tied to the item view's context, so Glide manages it within
                    // that context's lifecycle.
                    Glide.with(holder.itemView.getContext())
                            .load(uri)
                            .placeholder(DrawableIds.ic_image_placeholder)
                            .error(DrawableIds.ic_image_placeholder)
                            .into(imageView);
                }
            }
        } catch (Throwable th) {
            // Failures while loading the image are ignored
        }
    }
}

/*
 * Shows a list of IconPair items in rows built from the item-list layout, with each pair's first
 * id as the left image and its second id as the right image.
 */
package app.client.core.main.ui;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.client.core.main.ui.model.IconPair;

public final class ItemAdapter extends BaseQuickAdapter<IconPair, BaseViewHolder> {

    public ItemAdapter() {
        super(LayoutIds.layoutItemList);
    }

    @Override
    public void convert(BaseViewHolder holder, IconPair item) {
        // getViewOrNull returns null when a row layout lacks the view, so a missing left or right
        // image is skipped and does not throw.
        ImageView left = (ImageView) holder.getViewOrNull(ViewIds.imageLeft);
        if (left != null) {
            left.setImageResource(item.getFirst());
        }
        ImageView right = (ImageView) holder.getViewOrNull(ViewIds.imageRight);
        if (right != null) {
            right.setImageResource(item.getSecond());
        }
    }
}

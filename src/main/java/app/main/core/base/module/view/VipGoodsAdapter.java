/*
 * Binds a list of VipGoods into selectable rows for BaseQuickAdapter. Two pieces of state shape
 * each row: selectedPosition marks one highlighted row and darkMode switches backgrounds and text
 * colors; both setters redraw the whole list. convert fills names and prices, strikes through the
 * original price on a decoded underline value, switches layout for trial goods and hides the tag
 * when it is empty.
 */
package app.main.core.base.module.view;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.main.core.base.module.ColorIds;
import app.client.core.main.ui.LayoutIds;
import app.client.core.main.ui.ResourceIds;
import app.main.core.base.module.ViewIds;
import app.mobile.core.main.util.ByteStrings;

import trade.intelligence.scanning.matrix.payment.api.GoodsExtra;
import trade.intelligence.scanning.matrix.payment.api.VipGoods;

public final class VipGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Compared with each holder's adapter position; starts at 0 unless another value is given.
     */
    public int selectedPosition;
    public boolean darkMode;

    public VipGoodsAdapter() {
        this(0, 1, null);
    }

    public VipGoodsAdapter(int selectedPosition) {
        super(LayoutIds.itemLayout);
        this.selectedPosition = selectedPosition;
    }

    /**
     * Default-argument constructor: when bit 0 of mask is set the passed position is replaced by
     * 0, which is how the no-argument constructor gets position 0.
     */
    public VipGoodsAdapter(int selectedPosition, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : selectedPosition);
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // notifyDataSetChanged rebinds every row, since the old and new selected rows both change
        // background.
        notifyDataSetChanged();
    }

    public final void setDarkMode(boolean enable) {
        darkMode = enable;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, VipGoods item) {
        boolean z;
        ((ConstraintLayout) holder.getView(ViewIds.itemContainer)).setBackgroundResource(selectedPosition == holder.getAdapterPosition() ? darkMode ? ResourceIds.selectedDarkBackground : ResourceIds.selectedBackground : darkMode ? ResourceIds.layoutItemRow : ResourceIds.unselectedBackground);
        // The colors and backgrounds in this block are applied only when dark mode is on; the
        // light case sets nothing here.
        if (darkMode) {
            TextView tagText = (TextView) holder.getView(ViewIds.tagText);
            tagText.setBackgroundResource(ResourceIds.tagBackground);
            tagText.setTextColor(ContextCompat.getColor(tagText.getContext(), ColorIds.tagTextColor));
            TextView oriPriceText = (TextView) holder.getView(ViewIds.oriPriceText);
            oriPriceText.setTextColor(ContextCompat.getColor(oriPriceText.getContext(), ColorIds.oriPriceColor));
            TextView everyPriceText = (TextView) holder.getView(ViewIds.everyPriceText);
            everyPriceText.setTextColor(ContextCompat.getColor(everyPriceText.getContext(), ColorIds.primaryTextColor));
            everyPriceText.setBackgroundResource(ResourceIds.priceBackground);
            TextView goodsNameText = (TextView) holder.getView(ViewIds.goodsNameText);
            goodsNameText.setTextColor(ContextCompat.getColor(goodsNameText.getContext(), ColorIds.primaryTextColor));
        }
        ((TextView) holder.getView(ViewIds.goodsNameText)).setText(item.getGoodsName());
        ((TextView) holder.getView(ViewIds.priceText)).setText(item.getPrice());
        ((TextView) holder.getView(ViewIds.oriPriceText)).setText(item.getOriPrice());
        TextView textView = (TextView) holder.getView(ViewIds.everyPriceText);
        GoodsExtra extra = item.getExtra();
        String everyPrice = extra == null ? null : extra.getEveryPrice();
        // A missing extra or every-price value shows empty text instead of null.
        textView.setText(everyPrice == null ? "" : everyPrice);
        TextPaint paint = ((TextView) holder.getView(ViewIds.oriPriceText)).getPaint();
        if (paint != null) {
            GoodsExtra extra2 = item.getExtra();
            // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG; it is set when the extra's underline value
            // equals the decoded constant, otherwise the flags are replaced by 0.
            paint.setFlags(Intrinsics.areEqual(extra2 == null ? null : extra2.getUnderLine(), ByteStrings.decode(new byte[]{7}, new byte[]{})) ? 16 : 0);
        }
        // Trial goods (isTrial == 1) show only name and price; the other three texts are hidden.
        if (item.isTrial() == 1) {
            ViewGroup.LayoutParams layoutParams = ((TextView) holder.getView(ViewIds.priceText)).getLayoutParams();
            ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (params != null) {
                // 0 is ConstraintLayout's parent id, so these four lines center the price in the
                // container and the 0.7 vertical bias moves it below the middle.
                params.startToStart = 0;
            }
            if (params != null) {
                params.endToEnd = 0;
            }
            if (params != null) {
                params.topToTop = 0;
            }
            if (params != null) {
                params.bottomToBottom = 0;
            }
            if (params != null) {
                params.verticalBias = 0.7f;
            }
            holder.getView(ViewIds.tagText).setVisibility(View.GONE);
            holder.getView(ViewIds.oriPriceText).setVisibility(View.GONE);
            holder.getView(ViewIds.everyPriceText).setVisibility(View.GONE);
        } else {
            holder.getView(ViewIds.tagText).setVisibility(View.VISIBLE);
            holder.getView(ViewIds.oriPriceText).setVisibility(View.VISIBLE);
            holder.getView(ViewIds.everyPriceText).setVisibility(View.VISIBLE);
            // Non-trial rows put the price under the goods name instead.
            ViewGroup.LayoutParams layoutParams2 = ((TextView) holder.getView(ViewIds.priceText)).getLayoutParams();
            ConstraintLayout.LayoutParams params2 = layoutParams2 instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams2 : null;
            if (params2 != null) {
                params2.topToBottom = ViewIds.goodsNameText;
            }
        }
        TextView textView2 = (TextView) holder.getView(ViewIds.tagText);
        GoodsExtra extra3 = item.getExtra();
        String tagValue = extra3 == null ? null : extra3.getTag();
        textView2.setText(tagValue == null ? "" : tagValue);
        GoodsExtra extra4 = item.getExtra();
        CharSequence tag = extra4 == null ? null : extra4.getTag();
        // z is true when the tag is null or empty; this check runs after the visibility set above,
        // so an empty tag hides the tag view even for non-trial goods.
        if (tag != null && tag.length() != 0) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            holder.getView(ViewIds.tagText).setVisibility(View.GONE);
        }
    }
}

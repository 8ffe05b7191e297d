/*
 * Binds each VipGoods entry into a list row and draws the row at selectedPosition in a highlighted
 * style, every other row in a normal style. convert first picks the style, then fills the name,
 * price, original price and per-period price, and sets or clears the strike-through on the
 * original price. It then rearranges the price view for trial goods, and finally fills the tag and
 * hides it when it is empty. Callers move the highlight through setSelectedPosition, which rebinds
 * all rows. useBackgroundStyle switches the highlight from recoloring the texts to swapping the
 * container background.
 */
package app.client.core.module.member.adapter;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.client.core.module.member.ViewIds;
import app.client.core.main.ui.LayoutIds;
import app.client.core.module.member.ColorIds;
import app.client.core.main.ui.ResourceIds;
import app.mobile.core.main.util.ByteStrings;

import androidx.core.content.ContextCompat;

import trade.intelligence.scanning.matrix.payment.api.GoodsExtra;
import trade.intelligence.scanning.matrix.payment.api.VipGoods;

/**
 * Adapter for VIP goods items.
 */
public final class VipGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; convert compares it with each holder's adapter
     * position. Writing this public field directly does not rebind any rows, unlike
     * setSelectedPosition.
     */
    public int selectedPosition;
    /**
     * When true, selection only swaps the container background between itemSelected and itemNormal
     * and leaves the text colors and the per-period background as they are. When false, the
     * container's selected state and the text colors change instead.
     */
    public boolean useBackgroundStyle = false;

    /**
     * Goes through the marker constructor with mask 1, so the initial selection is position 0.
     */
    public VipGoodsAdapter() {
        this(0, 1, null);
    }

    /**
     * Binds rows with the itemVipGoods layout and highlights the given position from the start.
     */
    public VipGoodsAdapter(int position) {
        super(LayoutIds.itemVipGoods);
        selectedPosition = position;
    }

    // Default-argument constructor: bit 0 of mask selects position 0.
    public VipGoodsAdapter(int position, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 with position 5 yields 0, and mask 0 with position 5 keeps 5. The marker
        // argument is not read.
        this((mask & 1) != 0 ? 0 : position);
    }

    /**
     * Called for every row bind, and holders are reused from other rows, so a property a branch
     * leaves alone keeps whatever an earlier bind set.
     */
    @Override
    public void convert(BaseViewHolder helper, VipGoods current) {
        ConstraintLayout container = (ConstraintLayout)helper.getView(ViewIds.container);
        TextView title = (TextView)helper.getView(ViewIds.goodsName);
        TextView priceUnit = (TextView)helper.getView(ViewIds.priceUnit);
        TextView price = (TextView)helper.getView(ViewIds.price);
        TextView originalPrice = (TextView)helper.getView(ViewIds.originalPrice);
        TextView everyPrice = (TextView)helper.getView(ViewIds.everyPrice);
        
        // If selectedPosition matches no row, for example -1 or a value past the end, every row
        // takes the normal style.
        if (selectedPosition == helper.getAdapterPosition()) {
            if (useBackgroundStyle) {
                container.setBackgroundResource(ResourceIds.itemSelected);
            } else {
                container.setSelected(true);
                title.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textSelected));
                priceUnit.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textSelected));
                price.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textSelected));
                originalPrice.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textSelected));
                everyPrice.setBackgroundResource(ResourceIds.everyPriceSelected);
                everyPrice.setTextColor(ContextCompat.getColor(everyPrice.getContext(), ColorIds.textSelected));
            }
        } else {
            if (useBackgroundStyle) {
                container.setBackgroundResource(ResourceIds.itemNormal);
            } else {
                container.setSelected(false);
                title.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textNormal));
                priceUnit.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textNormal));
                price.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textNormal));
                // Unselected rows show the original price in its own textOriginalPrice color
                // rather than in textNormal.
                originalPrice.setTextColor(ContextCompat.getColor(getContext(), ColorIds.textOriginalPrice));
                everyPrice.setBackgroundResource(ResourceIds.everyPriceNormal);
                everyPrice.setTextColor(ContextCompat.getColor(everyPrice.getContext(), ColorIds.textNormal));
            }
        }
        title.setText(current.getGoodsName());
        price.setText(current.getPrice());
        originalPrice.setText(current.getOriPrice());
        // A null extra gives an empty per-period text, so a reused row does not keep the previous
        // item's value.
        everyPrice.setText(current.getExtra() != null ? current.getExtra().getEveryPrice() : "");
        // Fetches the paint of the same originalPrice view that was filled above.
        TextPaint paint = ((TextView)helper.getView(ViewIds.originalPrice)).getPaint();
        if (paint != null) {
            // 16 strikes through the original price
            int flags;
            GoodsExtra extra = current.getExtra();
            // areEqual accepts null on either side, so a missing extra compares null against the
            // decoded constant instead of throwing.
            boolean underline = Intrinsics.areEqual(extra != null ? extra.getUnderLine() : null, ByteStrings.decode(new byte[]{-59}, new byte[]{-12, 106}));
            if (underline) {
                flags = 16;
            } else {
                flags = 0;
            }
            // setFlags replaces the paint's whole flag set, so afterwards the paint holds exactly
            // the strike-through bit or no flags at all.
            paint.setFlags(flags);
        }
        
        // Trial goods hide the tag, original price and per-period price
        if (current.isTrial() == 1) {
            // Adjust constraint for trial items
            ConstraintLayout.LayoutParams params = null;
            // Only ConstraintLayout params are adjusted; any other type leaves params null, and
            // each guarded step below is skipped.
            ViewGroup.LayoutParams layoutParams = ((TextView)helper.getView(ViewIds.price)).getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams)layoutParams;
            }
            if (params != null) {
                // 0 is ConstraintLayout's parent id, so these four constraints attach the price to
                // every edge of the parent.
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
                // A bias of 0.7 places the price 70 percent of the way down the free vertical
                // space, below the center.
                params.verticalBias = 0.7f;
            }
            helper.getView(ViewIds.tag).setVisibility(View.GONE);
            helper.getView(ViewIds.originalPrice).setVisibility(View.GONE);
            helper.getView(ViewIds.everyPrice).setVisibility(View.GONE);
            // The price unit is hidden as well, leaving only the name and the price.
            helper.getView(ViewIds.priceUnit).setVisibility(View.GONE);
        } else {
            // Non-trial rows make all four views visible again, because a reused holder may still
            // have them hidden from a trial item.
            helper.getView(ViewIds.tag).setVisibility(View.VISIBLE);
            helper.getView(ViewIds.originalPrice).setVisibility(View.VISIBLE);
            helper.getView(ViewIds.everyPrice).setVisibility(View.VISIBLE);
            helper.getView(ViewIds.priceUnit).setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = ((TextView)helper.getView(ViewIds.price)).getLayoutParams();
            ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams)layoutParams : null;
            if (params != null) {
                // Places the price below the goods name view; the other constraints are left as
                // they are.
                params.topToBottom = ViewIds.goodsName;
            }
        }
        
        // Tag text; hidden when empty
        TextView tagView;
        tagView = (TextView)helper.getView(ViewIds.tag);
        GoodsExtra goodsExtra;
        String string;
        goodsExtra = current.getExtra();
        string = "";
        String tagText;
        // Falls back to the empty string when either the extra or its tag is null.
        if (goodsExtra != null && (tagText = goodsExtra.getTag()) != null) {
            string = tagText;
        }
        tagView.setText(string);
        
        CharSequence csq = null;
        goodsExtra = current.getExtra();
        if (goodsExtra != null) {
            csq = goodsExtra.getTag();
        }
        
        boolean tagEmpty = true;
        if (csq != null && csq.length() != 0) {
            tagEmpty = false;
        }
        // Runs after the visibility block, so a missing or empty tag ends up hidden even on
        // non-trial rows that were just made visible.
        if (tagEmpty) {
            helper.getView(ViewIds.tag).setVisibility(View.GONE);
        }
    }

    /**
     * Stores the new highlight and calls notifyDataSetChanged, so the previously highlighted row
     * and the new one both redraw. Passing the current position still rebinds every row.
     */
    public final void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }
}

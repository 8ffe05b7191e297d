/*
 * Base class for card-style goods adapters, which bind VipGoods into the itemVipGoodsCard layout
 * and highlight the card at selectedPosition. convert sets the text colors and the per-period
 * background for the selected or normal state, then fills the name, prices and tag. It also
 * toggles the strike-through on the original price, rearranges the price for trial goods, and sets
 * the per-period and tag visibility from their contents. For the selected card only, it passes the
 * item and its layout position to the subclass through bindExtra. setSelectedPosition moves the
 * highlight and rebinds every card.
 */
package app.client.core.module.member.adapter.goods;

import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import sdk.client.core.SdkFacade;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.client.core.module.member.ViewIds;
import app.client.core.main.ui.LayoutIds;
import app.client.core.main.ui.ResourceIds;
import app.mobile.core.main.util.ByteStrings;

import trade.intelligence.scanning.matrix.payment.api.GoodsExtra;
import trade.intelligence.scanning.matrix.payment.api.VipGoods;

public abstract class AbstractGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Adapter position of the highlighted card. Writing this field directly does not rebind any
     * cards, unlike setSelectedPosition.
     */
    public int selectedPosition;

    /**
     * Goes through the marker constructor with mask 1, so the first card starts out selected.
     */
    public AbstractGoodsAdapter() {
        this(0, 1, null);
    }

    public AbstractGoodsAdapter(int position) {
        super(LayoutIds.itemVipGoodsCard);
        selectedPosition = position;
    }

    // Default-argument constructor: bit 0 of mask selects position 0.
    public AbstractGoodsAdapter(int position, int mask, DefaultConstructorMarker marker) {
        // If bit 0 of mask is set, the position is forced to 0. For example, mask 1 with position
        // 4 gives 0, and mask 0 with position 4 gives 4.
        this((mask & 1) != 0 ? 0 : position);
    }

    @Override
    public void convert(BaseViewHolder helper, VipGoods current) {
        ConstraintLayout container = (ConstraintLayout)helper.getView(ViewIds.container);
        TextView title = (TextView)helper.getView(ViewIds.goodsName);
        TextView subtitle = (TextView)helper.getView(ViewIds.subtitle);
        TextView itemView = (TextView)helper.getView(ViewIds.caption);
        TextView price = (TextView)helper.getView(ViewIds.price);
        TextView titleTv = (TextView)helper.getView(ViewIds.originalPrice);
        TextView descTv = (TextView)helper.getView(ViewIds.everyPrice);
        // The selected card draws every text in the same color, -1, and uses the selected
        // per-period background.
        if (selectedPosition == helper.getAdapterPosition()) {
            container.setBackgroundResource(ResourceIds.cardSelected);
            title.setTextColor(-1);
            subtitle.setTextColor(-1);
            itemView.setTextColor(-1);
            price.setTextColor(-1);
            titleTv.setTextColor(-1);
            titleTv.setTextColor(-1);
            descTv.setTextColor(-1);
            Drawable drawable = SdkFacade.getApp().getDrawable(ResourceIds.cardEveryPriceSelected);
            descTv.setBackgroundDrawable(drawable);
            // bindExtra runs only on the selected branch and receives the layout position. While
            // adapter updates are pending, this can differ from the adapter position used in the
            // comparison above.
            bindExtra(current, helper.getLayoutPosition());
        } else {
            container.setBackgroundResource(ResourceIds.cardNormal);
            title.setTextColor(-16558593);
            subtitle.setTextColor(-16558593);
            itemView.setTextColor(-16558593);
            price.setTextColor(-16558593);
            // Unselected cards give the original price its own color, different from the other
            // texts.
            titleTv.setTextColor(-5977601);
            Drawable drawable = SdkFacade.getApp().getDrawable(ResourceIds.cardEveryPriceNormal);
            descTv.setBackgroundDrawable(drawable);
            descTv.setTextColor(-16558593);
        }
        title.setText(current.getGoodsName());
        price.setText(current.getPrice());
        String oriPrice = current.getOriPrice();
        // stringPlus joins a decoded prefix in front of the original price and turns a null price
        // into the text null.
        titleTv.setText(Intrinsics.stringPlus(ByteStrings.decode(new byte[]{}, new byte[]{}), oriPrice));
        descTv.setText(current.getExtra() != null ? current.getExtra().getEveryPrice() : "");
        TextPaint paint = ((TextView)helper.getView(ViewIds.originalPrice)).getPaint();
        if (paint != null) {
            // 16 strikes through the original price
            int flags;
            GoodsExtra extra = current.getExtra();
            // The extra's underLine value is compared with a decoded constant through areEqual,
            // which tolerates null on either side.
            boolean underline = Intrinsics.areEqual(extra != null ? extra.getUnderLine() : null, ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (underline) {
                flags = 16;
            } else {
                flags = 0;
            }
            // setFlags overwrites every paint flag, not only the strike-through bit.
            paint.setFlags(flags);
        }
        // Starts true and is cleared below only when the per-period price is null or empty.
        boolean hasEveryPrice = true;
        if (current.isTrial() == 1) {
            ConstraintLayout.LayoutParams params = null;
            // For trial cards the price is attached to the parent on all four sides (parent id 0)
            // with a 0.7 vertical bias; params that are not ConstraintLayout params are left
            // alone.
            Object layoutParams = ((TextView)helper.getView(ViewIds.price)).getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams)layoutParams;
            }
            if (params != null) {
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
            helper.getView(ViewIds.tag).setVisibility(View.GONE);
            helper.getView(ViewIds.originalPrice).setVisibility(View.GONE);
            helper.getView(ViewIds.everyPrice).setVisibility(View.GONE);
        } else {
            // Visibility has to be restored here because holders are reused from trial cards.
            helper.getView(ViewIds.tag).setVisibility(View.VISIBLE);
            helper.getView(ViewIds.originalPrice).setVisibility(View.VISIBLE);
            helper.getView(ViewIds.everyPrice).setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = ((TextView)helper.getView(ViewIds.price)).getLayoutParams();
            ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams)layoutParams : null;
            if (params != null) {
                // Places the price under the goods name.
                params.topToBottom = ViewIds.goodsName;
            }
        }
        View view2 = helper.getView(ViewIds.everyPrice);
        GoodsExtra oriPrice2 = current.getExtra();
        String every = oriPrice2 != null ? oriPrice2.getEveryPrice() : null;
        if (every == null || every.length() == 0) {
            hasEveryPrice = false;
        }
        // Runs after the trial branch, so only whether the per-period price has text decides its
        // final visibility (0 is VISIBLE, 8 is GONE). A trial card that has a per-period price
        // therefore shows it again.
        view2.setVisibility(hasEveryPrice ? 0 : 8);
        TextView textView = (TextView)helper.getView(ViewIds.tag);
        GoodsExtra goodsExtra = current.getExtra();
        String string = "";
        String tagText;
        // A missing extra or tag gives an empty text.
        if (goodsExtra != null && (tagText = goodsExtra.getTag()) != null) {
            string = tagText;
        }
        textView.setText(string);
        CharSequence charSequence = null;
        GoodsExtra tagExtra = current.getExtra();
        if (tagExtra != null) {
            charSequence = tagExtra.getTag();
        }
        boolean tagEmpty = true;
        if (charSequence != null && charSequence.length() != 0) {
            tagEmpty = false;
        }
        // Applied last, so an empty tag stays hidden even where the non-trial branch made it
        // visible.
        if (tagEmpty) {
            helper.getView(ViewIds.tag).setVisibility(View.GONE);
        }
    }

    /**
     * Hook for subclasses, called from convert with the selected item and its layout position each
     * time the selected card is bound.
     */
    public abstract void bindExtra(VipGoods goods, int index);

    /**
     * Saves the index and rebinds all cards through notifyDataSetChanged, so the old highlight and
     * the new one both update.
     */
    public final void setSelectedPosition(int index) {
        selectedPosition = index;
        notifyDataSetChanged();
    }
}

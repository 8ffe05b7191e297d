/*
 * Purchase dialog that shows the first goods in the list and one goods the view model has a pay
 * mode for, and reports page and click events for tracking. onCreate locks the dialog against
 * dismissal by the back key and by outside touches, reports a page event chosen by type, fills the
 * texts, picks selectedGoods, and wires three image buttons to static handlers. Each handler calls
 * an abstract hook the subclass supplies (onBuyFirst, onGoodsSelected or onClose), then reports a
 * click event whose name depends on type.
 */
package app.client.core.module.member.adapter.goods;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import common.library.core.base.ui.dialog.BaseDialog;
import app.client.core.module.member.ViewIds;
import app.client.core.main.ui.LayoutIds;
import app.client.core.module.member.config.promo.PromoConfig;
import app.mobile.core.main.util.ByteStrings;
import app.core.tracking.events.params.RequestParams;
import app.analytics.core.event.builder.PageEvent;

import trade.intelligence.scanning.matrix.payment.api.VipGoods;
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel;

public abstract class VipGoodsDialog extends BaseDialog {
    /**
     * Must be non-empty with a non-null first item, because onCreate and onFirstClick read index 0
     * directly.
     */
    public final ArrayList<VipGoods> goodsList;
    public final VipViewModel viewModel;
    /**
     * Set in onCreate to the last item in goodsList for which the view model reports a pay mode;
     * it stays null if there is none.
     */
    public VipGoods selectedGoods;

    /**
     * The value 0 and any other value choose between two sets of tracking names, in onCreate and
     * in the click handlers.
     */
    public final int type;

    public VipGoodsDialog(Context context, ArrayList<VipGoods> list, VipViewModel vipViewModel, int index, int type) {
        // inflate with a non-null root attaches the layout to the new FrameLayout and returns that
        // FrameLayout, which is passed on as the dialog's view.
        super(context, LayoutInflater.from(context).inflate(LayoutIds.dialogVipGoods, new FrameLayout(context)), -1, -1);
        this.goodsList = list;
        this.viewModel = vipViewModel;
        this.type = type;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Together these calls stop outside touches and the back key from dismissing the dialog;
        // the close button's handler dismisses it instead.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (type == 0) {
            PageEvent event = new PageEvent();
            event.page(ByteStrings.decode(new byte[]{}, new byte[]{}));
            event.build().report();
        } else {
            PageEvent event = new PageEvent();
            event.page(ByteStrings.decode(new byte[]{}, new byte[]{}));
            event.build().report();
        }
        ((TextView) findViewById(ViewIds.firstGoodsInfo)).setText((this.goodsList.get(0) != null ? this.goodsList.get(0).getGoodsName() : null) + ByteStrings.decode(new byte[]{}, new byte[]{}) + this.goodsList.get(0).getPrice());
        // The loop does not stop at a match, so the last matching goods wins. For example, with A,
        // B and C where A and C have a pay mode, C is selected.
        for (VipGoods next : this.goodsList) {
            if (this.viewModel.hasPayModeFor(next.getGoodsId())) {
                this.selectedGoods = next;
            }
        }
        ((TextView) findViewById(ViewIds.selectedPrice)).setText((selectedGoods != null) ? selectedGoods.getPrice(): null);
        ((TextView) findViewById(ViewIds.selectedName)).setText((selectedGoods != null) ? selectedGoods.getGoodsName(): null);
        ((TextView) findViewById(ViewIds.promoText)).setText(PromoConfig.getText());
        ((TextView) findViewById(ViewIds.promoText)).setTextSize(1, (float) PromoConfig.getTextSize());
        ((ImageView) findViewById(ViewIds.buyFirstButton)).setOnClickListener((view) -> onFirstClick(this, view));
        ((ImageView) findViewById(ViewIds.buySelectedButton)).setOnClickListener((view) -> onConfirmClick(this, view));
        ((ImageView) findViewById(ViewIds.closeButton)).setOnClickListener((view) -> onCancelClick(this, view));
    }

    /**
     * Called by onConfirmClick with the selected goods, but only when selectedGoods is not null.
     */
    public abstract void onGoodsSelected(VipGoods vipGoods);

    /**
     * Called by onCancelClick before the dialog is dismissed.
     */
    public abstract void onClose();

    /**
     * Leaves the dialog open, and reports the click event even when no goods was selected.
     */
    public static final void onConfirmClick(VipGoodsDialog dialog, View view) {
        VipGoods vipGoods = dialog.selectedGoods;
        if (vipGoods != null) {
            dialog.onGoodsSelected(vipGoods);
        }

        // type 0 picks the first event name and any other value picks the second.
        String text = dialog.type == 0 ? ByteStrings.decode(new byte[]{}, new byte[]{}) : ByteStrings.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams();
        params.setName(text);
        params.setStatusText(ByteStrings.decode(new byte[]{}, new byte[]{}));
        params.build().report();
    }


    /**
     * onClose runs while the dialog is still showing, and the event is reported after dismissal.
     */
    public static final void onCancelClick(VipGoodsDialog dialog, View view) {
        dialog.onClose();
        dialog.dismiss();
        String text = dialog.type == 0 ?
                ByteStrings.decode(new byte[]{}, new byte[]{}) :
                ByteStrings.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams();
        params.setName(text);
        params.setStatusText(ByteStrings.decode(new byte[]{}, new byte[]{}));
        params.build().report();
    }


    public static final void onFirstClick(VipGoodsDialog dialog, View view) {
        // Buys the first item in goodsList whatever selectedGoods is, and leaves the dialog open.
        dialog.onBuyFirst(dialog.goodsList.get(0));

        String text = dialog.type == 0 ?
                ByteStrings.decode(new byte[]{}, new byte[]{}) :
                ByteStrings.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams();
        params.setName(text);
        params.setStatusText(ByteStrings.decode(new byte[]{}, new byte[]{}));
        params.build().report();
    }

    /**
     * Receives the first item in goodsList when the first buy button is clicked.
     */
    public abstract void onBuyFirst(VipGoods vipGoods);

}

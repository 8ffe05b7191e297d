/*
 * Shows a full-screen, non-cancelable price offer for one VipGoods item. onCreate sends an
 * exposure event, configures the window, fills the price and unit texts, wires the close, confirm
 * and radio-group listeners and starts a looping animation on the confirm button. Radio changes
 * store one of two decoded option strings in selectedOption; confirm passes that value to
 * onConfirm and close calls onCancel, each after sending a tracking event and before dismissing.
 * dismiss stops the confirm-button animation.
 */
package app.main.core.base.module.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import common.library.core.base.ui.dialog.BaseDialog;
import app.client.core.main.ui.LayoutIds;
import app.client.core.main.ui.ResourceIds;
import app.main.core.base.module.StringIds;
import app.main.core.base.module.ViewIds;
import app.mobile.core.main.util.ByteStrings;
import app.stats.core.event.params.ExposureParams;
import app.core.tracking.events.params.RequestParams;

import trade.intelligence.scanning.matrix.base.manager.AnimatorManagerKt;
import trade.intelligence.scanning.matrix.payment.api.GoodsExtra;
import trade.intelligence.scanning.matrix.payment.api.VipGoods;

/**
 * 价格弹窗
 */
public final class PriceDialog extends BaseDialog {
    public final Context context;
    public final VipGoods goods;
    public final Function1<String, Unit> onConfirm;
    public final Function0<Unit> onCancel;
    /**
     * The value handed to onConfirm; it keeps this initial decoded string until one of the two
     * radio buttons is checked.
     */
    public String selectedOption = ByteStrings.decode(new byte[]{}, new byte[]{});

    public PriceDialog(Context context, VipGoods goods, Function1<? super String, Unit> onConfirm, Function0<Unit> onCancel) {
        // Because a non-null root is given, inflate attaches the layout to the new FrameLayout and
        // returns that FrameLayout, which is what BaseDialog receives as its content.
        super(context, LayoutInflater.from(context).inflate(LayoutIds.dialogLayout, new FrameLayout(context)), -1, -1, Gravity.CENTER, 0.6f);
        this.context = context;
        this.goods = goods;
        this.onConfirm = (Function1<String, Unit>) onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExposureParams exposureParams = new ExposureParams();
        exposureParams.setAction(ByteStrings.decode(new byte[]{}, new byte[]{}));
        exposureParams.build().send();
        // Together with setCancelable(false), back presses and outside touches do nothing, so only
        // the close and confirm handlers end the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // 48 is Gravity.TOP, and setLayout(-1, -1) makes the window match the parent in both
            // directions.
            window.getAttributes().gravity = 48;
            window.setLayout(-1, -1);
            window.setBackgroundDrawableResource(ResourceIds.dialogBackground);
            // API 30 and above hide the status bar through the insets controller; older versions
            // set FLAG_FULLSCREEN (1024) instead.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            } else {
                window.setFlags(1024, 1024);
            }
        }
        ((TextView) findViewById(ViewIds.dialogOriPriceTop)).setText(this.goods.getOriPrice());
        ((TextView) findViewById(ViewIds.dialogOriPriceBottom)).setText(this.goods.getOriPrice());
        ((TextView) findViewById(ViewIds.dialogPrice)).setText(this.goods.getPrice());
        TextView textView = (TextView) findViewById(ViewIds.topUnitText);
        Context context = this.context;
        int cmd2 = StringIds.topUnitFormat;
        Object[] objArr = new Object[1];
        GoodsExtra extra = this.goods.getExtra();
        // A missing extra passes null as the format argument rather than skipping the text.
        objArr[0] = extra == null ? null : extra.getUnitSuffix();
        textView.setText(context.getString(cmd2, objArr));
        TextView textView2 = (TextView) findViewById(ViewIds.bottomUnitText);
        Context context2 = this.context;
        int cmd3 = StringIds.bottomUnitFormat;
        Object[] objArr2 = new Object[1];
        GoodsExtra extra2 = this.goods.getExtra();
        objArr2[0] = extra2 == null ? null : extra2.getUnitSuffix();
        textView2.setText(context2.getString(cmd3, objArr2));
        ((ImageView) findViewById(ViewIds.closeImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PriceDialog.onCloseClicked(PriceDialog.this, view);
            }
        });
        ((TextView) findViewById(ViewIds.confirmButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PriceDialog.onConfirmClicked(PriceDialog.this, view);
            }
        });
        // The loop started here is removed in dismiss, which both the close and confirm handlers
        // end with.
        TextView confirmButton = (TextView) findViewById(ViewIds.confirmButton);
        if (confirmButton != null) {
            AnimatorManagerKt.playHeartAnimLoop(confirmButton);
        }
        ((RadioGroup) findViewById(ViewIds.radioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                PriceDialog.onOptionChecked(PriceDialog.this, radioGroup, i);
            }
        });
    }

    /**
     * Sends a tracking event, then runs onCancel before dismissing, so the callback runs while the
     * dialog is still showing.
     */
    public static final void onCloseClicked(PriceDialog money, View action) {
        RequestParams requestParams = new RequestParams();
        requestParams.setPageName(ByteStrings.decode(new byte[]{}, new byte[]{}));
        requestParams.setTheme(ByteStrings.decode(new byte[]{}, new byte[]{}));
        requestParams.setAction(ByteStrings.decode(new byte[]{}, new byte[]{}));
        requestParams.build().send();
        money.onCancel.invoke();
        money.dismiss();
    }

    /**
     * Same event order as closing, but passes the current selectedOption to onConfirm; if no radio
     * was checked that is the field's initial value.
     */
    public static final void onConfirmClicked(PriceDialog money, View action) {
        RequestParams requestParams = new RequestParams();
        requestParams.setPageName(ByteStrings.decode(new byte[]{}, new byte[]{}));
        requestParams.setTheme(ByteStrings.decode(new byte[]{}, new byte[]{}));
        requestParams.setAction(ByteStrings.decode(new byte[]{}, new byte[]{}));
        requestParams.build().send();
        money.onConfirm.invoke(money.selectedOption);
        money.dismiss();
    }

    /**
     * Only the two known radio ids change the choice; any other id returns early and keeps the
     * previous value.
     */
    public static final void onOptionChecked(PriceDialog money, RadioGroup group, int checkId) {
        String str;
        if (checkId == ViewIds.radioFirst) {
            str = ByteStrings.decode(new byte[]{}, new byte[]{});
        } else if (checkId != ViewIds.radioSecond) {
            return;
        } else {
            str = ByteStrings.decode(new byte[]{}, new byte[]{});
        }
        money.selectedOption = str;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removes the animator after the dialog is dismissed, undoing playHeartAnimLoop from
        // onCreate.
        TextView confirmButton = (TextView) findViewById(ViewIds.confirmButton);
        if (confirmButton != null) {
            AnimatorManagerKt.removeAnimator(confirmButton);
        }
    }
}

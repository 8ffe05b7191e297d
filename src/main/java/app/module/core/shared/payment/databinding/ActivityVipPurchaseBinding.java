/*
 * Binds the VIP purchase page's views: inflating the layout looks each view up once by id and
 * keeps it in a final field, so the page reads views through this object instead of repeating
 * lookups. The layout's root must be a FrameLayout, since both the constructor and getRoot take it
 * as one.
 */
package app.module.core.shared.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

/** The VIP purchase page (layout activity_vip_purchase): banners, countdown or discount, goods, pay type, buy. */
public final class ActivityVipPurchaseBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rvBanner;
    public final LinearLayout llIndicator;
    public final LinearLayout layoutCountdown;
    public final TextView tvHour;
    public final TextView tvMinute;
    public final TextView tvSecond;
    public final TextView layoutDiscount;
    public final RecyclerView rvGoods;
    public final TextView tvPrice;
    public final RadioGroup rgPayType;
    public final RadioButton rbTrialPay;
    public final FrameLayout layoutBuy;
    public final TextView btnBuy;
    public final TextView btnBuyDiscount;
    public final ImageView ivAnim;
    public final ImageView ivCheck;
    public final TextView tvServiceLink;
    public final ImageView ivClose;

    /**
     * Runs only from inflate, after the layout is inflated; each findViewById searches the root's
     * view tree and yields null when the id is not in the layout.
     */
    private ActivityVipPurchaseBinding(FrameLayout root) {
        this.root = root;
        this.rvBanner = root.findViewById(R.id.rv_banner);
        this.llIndicator = root.findViewById(R.id.vip_purchase_indicator);
        this.layoutCountdown = root.findViewById(R.id.vip_purchase_countdown);
        this.tvHour = root.findViewById(R.id.vip_purchase_hour);
        this.tvMinute = root.findViewById(R.id.vip_purchase_minute);
        this.tvSecond = root.findViewById(R.id.vip_purchase_second);
        this.layoutDiscount = root.findViewById(R.id.vip_purchase_discount);
        this.rvGoods = root.findViewById(R.id.vip_purchase_goods);
        this.tvPrice = root.findViewById(R.id.vip_purchase_price);
        this.rgPayType = root.findViewById(R.id.vip_purchase_pay_type);
        this.rbTrialPay = root.findViewById(R.id.rb_pay_first);
        this.layoutBuy = root.findViewById(R.id.vip_purchase_buy_layout);
        this.btnBuy = root.findViewById(R.id.vip_purchase_buy);
        this.btnBuyDiscount = root.findViewById(R.id.vip_purchase_buy_discount);
        this.ivAnim = root.findViewById(R.id.vip_purchase_anim);
        this.ivCheck = root.findViewById(R.id.vip_purchase_check);
        this.tvServiceLink = root.findViewById(R.id.vip_purchase_service_link);
        this.ivClose = root.findViewById(R.id.vip_purchase_close);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    public static ActivityVipPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVipPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // the parent without adding the view. The view is then added just below, only when
        // attachToParent is true. This keeps the inflated root as the return value in both cases,
        // where attaching during inflate would return the parent instead.
        View root = inflater.inflate(R.layout.activity_vip_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityVipPurchaseBinding((FrameLayout) root);
    }
}

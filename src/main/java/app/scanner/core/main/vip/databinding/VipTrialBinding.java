/*
 * Wraps the VIP trial page's layout. The private constructor resolves every child view from the
 * root by id once, so the page holds final references to the banner list, goods list, pay-type
 * radio group, agreement check, help link and buttons. Only the inflate methods create instances.
 */
package app.scanner.core.main.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fenbetro.fun.xm.R;

/** The VIP trial page (layout activity_vip_trial): banner list, goods, pay type, buy button and agreement line. */
public final class VipTrialBinding implements ViewBinding {
    public final FrameLayout root;
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final TextView detailText;
    public final RecyclerView goodsList;
    public final TextView labelTwo;
    public final RadioGroup radioGroup;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final TextView titleText;
    public final ImageView agreeCheck;
    public final TextView labelOne;
    public final TextView helpLink;
    public final ImageView confirmButton;

    /**
     * Each lookup searches the whole tree under root. An id absent from the layout leaves its
     * field null, and nothing here checks for that.
     */
    private VipTrialBinding(FrameLayout root) {
        this.root = root;
        this.scrollView = root.findViewById(R.id.vip_trial_scroll);
        this.contentLayout = root.findViewById(R.id.vip_trial_content);
        this.detailText = root.findViewById(R.id.vip_trial_detail);
        this.goodsList = root.findViewById(R.id.vip_trial_goods);
        this.labelTwo = root.findViewById(R.id.vip_trial_label_two);
        this.radioGroup = root.findViewById(R.id.vip_trial_pay_type);
        this.firstRadio = root.findViewById(R.id.first_option);
        this.secondRadio = root.findViewById(R.id.second_option);
        this.titleText = root.findViewById(R.id.vip_trial_buy);
        this.agreeCheck = root.findViewById(R.id.vip_trial_agree);
        this.labelOne = root.findViewById(R.id.vip_trial_label_one);
        this.helpLink = root.findViewById(R.id.vip_trial_help);
        this.confirmButton = root.findViewById(R.id.vip_trial_close);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static VipTrialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the root's layout parameters resolve against it while inflate still
     * returns the root itself, which must be a FrameLayout for the cast. When attachToParent is
     * true, the parent must be non-null and the root is appended as its last child.
     */
    public static VipTrialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_trial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new VipTrialBinding((FrameLayout) root);
    }
}

/*
 * Builds a header bar from a layout and XML attributes. The constructor inflates the layout into
 * this RelativeLayout and finds the left icon, title, right text, right icon and divider children.
 * It then reads the styled attributes and applies text, colors, images and divider visibility to
 * those children. The public setters only forward click listeners or title text to the children,
 * so they depend on initView having filled the fields, which the constructor does before
 * returning.
 */
package org.brilaria.template.tools.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.template.res.values.ColorIds;
import core.ui.common.res.ResourceIds;
import app.template.res.values.SessionStore;

import app.mobile.core.main.util.ByteStrings;

public class CustomTitleBar extends RelativeLayout {
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView titleView;
    public TextView rightText;
    public View divider;

    /**
     * 默认字体颜色
     */
    public int defaultColor = Color.parseColor(ByteStrings.decode(new byte[]{}, new byte[]{}));

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    //左边图标点击事件
    public void setLeftIconOnClickListener(OnClickListener onClickListener) {
        leftIcon.setOnClickListener(onClickListener);
    }

    //右边图标点击事件
    public void setRightIconOnClickListener(OnClickListener onClickListener) {
        rightIcon.setOnClickListener(onClickListener);
    }

    //右边文字点击事件
    public void setRightTextOnClickListener(OnClickListener onClickListener) {
        rightText.setOnClickListener(onClickListener);
    }

    //设置文字标题
    public void setTitle(String title) {
        titleView.setText(title);
    }

    //初始化view和属性
    public final void initView(final Context context, final AttributeSet attrs) {
        // Inflating with this bar as root attaches the layout's children directly under it and
        // returns the bar itself, so the lookups below search those children.
        View view = LayoutInflater.from(context).inflate(ColorIds.colorMuted, this);
        leftIcon = view.findViewById(ResourceIds.idHeaderBar);
        titleView = view.findViewById(ResourceIds.idTextArea);
        rightText = view.findViewById(ResourceIds.idRightText);
        rightIcon = view.findViewById(ResourceIds.idRightIcon);
        divider = view.findViewById(ResourceIds.idDivider);
        //加载属性
        TypedArray attributes = context.obtainStyledAttributes(attrs, SessionStore.styleableTitleBar);
        // getResourceId yields 0 when the attribute is absent from the XML.
        int leftIconSrc = attributes.getResourceId(SessionStore.attrLeftIcon, 0);
        int rightIconSrc = attributes.getResourceId(SessionStore.attrRightIcon, 0);
        String title = attributes.getString(SessionStore.attrTitle);
        // defaultColor comes from a field initializer, which runs before the constructor body
        // calls initView, so it already holds its parsed color here.
        int titleColor = attributes.getColor(SessionStore.attrTitleColor, defaultColor);
        String rightText = attributes.getString(SessionStore.attrRightText);
        int rightTextColor = attributes.getColor(SessionStore.attrStyle, defaultColor);
        boolean showDivider = attributes.getBoolean(SessionStore.attrShowDivider, false);
        attributes.recycle();

        //设置属性
        titleView.setText(title);
        titleView.setTextColor(titleColor);
        // The local rightText string shadows the field, so this. is needed to reach the TextView.
        this.rightText.setText(rightText);
        this.rightText.setTextColor(rightTextColor);
        // Only a non-zero id replaces the left image, so an absent attribute leaves whatever image
        // the layout itself set.
        if (leftIconSrc != 0) {
            leftIcon.setImageResource(leftIconSrc);
        }
        rightIcon.setImageResource(rightIconSrc);
        // GONE is the default, since showDivider falls back to false, and it removes the divider
        // from layout as well as from view.
        divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

}

/*
 * Collects view ids for the base module under camelCase names; each constant copies the int of the
 * R.id field with the matching snake_case name, for example everyPriceText from
 * R.id.every_price_text.
 */
package app.main.core.base.module;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ViewIds {
    public static final int bottomUnitText = R.id.bottom_unit_text;
    public static final int closeImage = R.id.close_image;
    public static final int confirmButton = R.id.confirm_button;
    /**
     * dialogOriPriceBottom and dialogOriPriceTop read two distinct R.id fields, as do
     * bottomUnitText and topUnitText, so each pair gives two separate ids.
     */
    public static final int dialogOriPriceBottom = R.id.dialog_ori_price_bottom;
    public static final int dialogOriPriceTop = R.id.dialog_ori_price_top;
    public static final int dialogPrice = R.id.dialog_price;
    public static final int everyPriceText = R.id.every_price_text;
    public static final int goodsNameText = R.id.goods_name_text;
    public static final int itemContainer = R.id.item_container;
    public static final int oriPriceText = R.id.ori_price_text;
    public static final int priceText = R.id.price_text;
    public static final int radioFirst = R.id.radio_first;
    public static final int radioGroup = R.id.radio_group;
    public static final int radioSecond = R.id.radio_second;
    public static final int tagText = R.id.tag_text;
    public static final int topUnitText = R.id.top_unit_text;
}

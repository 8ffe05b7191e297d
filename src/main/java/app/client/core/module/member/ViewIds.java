/*
 * Names the view ids used in the member package, each constant copying the matching R.id int under
 * a camelCase name, for example buy_selected_button as buySelectedButton.
 */
package app.client.core.module.member;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ViewIds {
    public static final int buyFirstButton = R.id.buy_first_button;
    public static final int buySelectedButton = R.id.buy_selected_button;
    /**
     * caption and subtitle read the same R.id fields as the constants of those names in the
     * feature UI package, so both classes hand out equal ints.
     */
    public static final int caption = R.id.caption;
    public static final int closeButton = R.id.close_button;
    public static final int container = R.id.container;
    public static final int everyPrice = R.id.every_price;
    public static final int firstGoodsInfo = R.id.first_goods_info;
    public static final int goodsName = R.id.goods_name;
    public static final int originalPrice = R.id.original_price;
    public static final int price = R.id.price;
    public static final int priceUnit = R.id.price_unit;
    public static final int promoText = R.id.promo_text;
    public static final int selectedName = R.id.selected_name;
    public static final int selectedPrice = R.id.selected_price;
    public static final int subtitle = R.id.subtitle;
    public static final int tag = R.id.tag;
}

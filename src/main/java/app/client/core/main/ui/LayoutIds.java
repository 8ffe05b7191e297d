/*
 * Re-exports layout resource ids from the app's R class under local field names. Most fields are
 * camelCase versions of the resource name, but some differ from the file they point at.
 */
package app.client.core.main.ui;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class LayoutIds {
    public static final int badgeItem = R.layout.badge_item;
    public static final int contentLayout = R.layout.content_layout;
    /**
     * detail resolves to client_detail, the same layout that Layouts.detail in this package
     * exposes, so renaming that resource affects both.
     */
    public static final int detail = R.layout.client_detail;
    public static final int dialogAgreementDefaultCheck = R.layout.dialog_agreement_default_check;
    public static final int dialogLayout = R.layout.dialog_layout;
    public static final int dialogPurchaseAgreement = R.layout.dialog_purchase_agreement;
    public static final int dialogVipGoods = R.layout.dialog_vip_goods;
    /**
     * This field keeps the resource's snake_case name, unlike its camelCase neighbours.
     */
    public static final int dialog_mine_lucky_user = R.layout.dialog_mine_lucky_user;
    public static final int footerLayout = R.layout.footer_layout;
    public static final int headerLayout = R.layout.header_layout;
    public static final int iconLayout = R.layout.icon_layout;
    /**
     * itemLayout resolves to client_item_layout, so searching the res folder for the field name
     * will not find its XML.
     */
    public static final int itemLayout = R.layout.client_item_layout;
    public static final int itemVipGoods = R.layout.item_vip_goods;
    public static final int itemVipGoodsCard = R.layout.item_vip_goods_card;
    public static final int layoutDetail = R.layout.layout_detail;
    public static final int layoutItemList = R.layout.layout_item_list;
    public static final int layoutProgressWeb = R.layout.layout_progress_web;
    public static final int layoutTextDetail = R.layout.layout_text_detail;
    public static final int panel = R.layout.panel;
    public static final int switchLayout = R.layout.switch_layout;
    public static final int toggleLayout = R.layout.toggle_layout;
}

/*
 * Re-exports view ids with the resource names kept as they are, snake_case included, so each
 * constant reads exactly like the R.id field it copies, for example iv_close from R.id.iv_close.
 */
package core.app.shared.common.base;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ViewIds {
    public static final int iv_agreement_select = R.id.iv_agreement_select;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_confirm = R.id.iv_confirm;
    public static final int tv_agreement = R.id.tv_agreement;
    public static final int tv_goods_name = R.id.tv_goods_name;
    public static final int tv_policy_link = R.id.tv_policy_link;
    public static final int tv_price = R.id.tv_price;
    public static final int tv_price_tip = R.id.tv_price_tip;
}

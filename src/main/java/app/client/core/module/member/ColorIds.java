package app.client.core.module.member;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ColorIds {
    /**
     * The same color resource as app.base.lib.core.main.ColorIds.textNormal.
     */
    public static final int textNormal = R.color.text_normal;
    public static final int textOriginalPrice = R.color.text_original_price;
    public static final int textSelected = R.color.text_selected;
}

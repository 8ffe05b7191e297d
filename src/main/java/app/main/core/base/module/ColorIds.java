package app.main.core.base.module;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ColorIds {
    /**
     * Color ids, not color values; a removed color stops this file compiling.
     */
    public static final int oriPriceColor = R.color.ori_price_color;
    public static final int primaryTextColor = R.color.primary_text_color;
    public static final int tagTextColor = R.color.tag_text_color;
}

/*
 * Re-exports drawable resource ids from the app's R class under local names: item backgrounds for
 * the normal and selected states, an image placeholder, and rank icons.
 */
package app.client.core.main.ui;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class DrawableIds {
    public static final int bg_item_normal = R.drawable.bg_item_normal;
    public static final int bg_item_selected = R.drawable.bg_item_selected;
    public static final int ic_image_placeholder = R.drawable.ic_image_placeholder;
    /**
     * Nine numbered rank icons run from 1 to 9, and ic_rank_default is a tenth drawable outside
     * that numbered set.
     */
    public static final int ic_rank_1 = R.drawable.ic_rank_1;
    public static final int ic_rank_2 = R.drawable.ic_rank_2;
    public static final int ic_rank_3 = R.drawable.ic_rank_3;
    public static final int ic_rank_4 = R.drawable.ic_rank_4;
    public static final int ic_rank_5 = R.drawable.ic_rank_5;
    public static final int ic_rank_6 = R.drawable.ic_rank_6;
    public static final int ic_rank_7 = R.drawable.ic_rank_7;
    public static final int ic_rank_8 = R.drawable.ic_rank_8;
    public static final int ic_rank_9 = R.drawable.ic_rank_9;
    public static final int ic_rank_default = R.drawable.ic_rank_default;
}

package app.base.lib.core.main;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ColorIds {
    /**
     * These ids follow R, so a color removed from the resources breaks this class.
     */
    public static final int textLink = R.color.text_link;
    public static final int textNormal = R.color.text_normal;
}

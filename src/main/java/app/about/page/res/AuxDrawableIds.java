package app.about.page.res;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class AuxDrawableIds {
    /**
     * The id follows R, so removing the drawable back_icon breaks this field.
     */
    public static final int backIcon = R.drawable.back_icon;
}

package app.core.main.module.res;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class StringIds {
    /**
     * Both names refer to the same color resource, text_normal.
     */
    public static final int textNormal = R.color.text_normal;
    public static final int text_normal = R.color.text_normal;
    public static final int text_selected = R.color.text_selected;
}

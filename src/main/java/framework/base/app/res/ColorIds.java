package framework.base.app.res;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ColorIds {
    /**
     * These hold R ids, not color values.
     */
    public static final int colorAccent = R.color.color_accent;
    public static final int colorPrimary = R.color.color_primary;
}

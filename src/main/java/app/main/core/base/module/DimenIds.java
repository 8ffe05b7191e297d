package app.main.core.base.module;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class DimenIds {
    /**
     * A dimension resource id, not a height in pixels.
     */
    public static final int statusBarHeight = R.dimen.status_bar_height;
}

package app.module.common.core.ui;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class LayoutIds {
    /**
     * An R.string id, not a layout, kept under its resource's own name.
     */
    public static final int expiring_in_day = R.string.expiring_in_day;
}

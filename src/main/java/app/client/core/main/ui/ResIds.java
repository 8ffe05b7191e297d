package app.client.core.main.ui;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ResIds {
    /**
     * All four ids come from R.layout and follow it.
     */
    public static final int item_group = R.layout.item_group;
    public static final int item_image = R.layout.item_image;
    public static final int item_scan_result = R.layout.item_scan_result;
    public static final int item_selectable = R.layout.item_selectable;
}

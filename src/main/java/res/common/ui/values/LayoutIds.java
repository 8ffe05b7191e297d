package res.common.ui.values;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class LayoutIds {
    /**
     * The same id as R.layout.color_divider.
     */
    public static final int colorDivider = R.layout.color_divider;
}

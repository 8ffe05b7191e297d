package res.common.ui.values;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class DrawableIds {
    /**
     * The same id as R.drawable.dialog_background.
     */
    public static final int dialogBackground = R.drawable.dialog_background;
}

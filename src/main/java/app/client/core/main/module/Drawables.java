package app.client.core.main.module;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class Drawables {
    /**
     * The id follows R and breaks if the drawable is removed.
     */
    public static final int dialogBackground = R.drawable.dialog_background;
}

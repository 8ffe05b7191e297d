package app.template.res.values;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class DrawableIds {
    /**
     * Drawable resource ids, not images. Resolve them with a Context.
     */
    public static final int levelBackground = R.drawable.level_background;
    public static final int levelPointer = R.drawable.level_pointer;
}

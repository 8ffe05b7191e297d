package app.main.base.ui.res;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class LayoutResIds {
    /**
     * A renamed or removed layout file stops this file compiling.
     */
    public static final int detailLayout = R.layout.detail_layout;
    public static final int scoreLayout = R.layout.score_layout;
}

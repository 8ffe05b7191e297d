package app.main.base.ui.tabs;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class TabTitleIds {
    /**
     * Both are R.color ids; a removed color stops this file compiling.
     */
    public static final int lifeTabTitle = R.color.life_tab_title;
    public static final int mainTabTitle = R.color.main_tab_title;
}

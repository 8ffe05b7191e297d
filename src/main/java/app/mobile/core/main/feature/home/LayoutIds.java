package app.mobile.core.main.feature.home;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class LayoutIds {
    /**
     * Five layout ids; removing any of these layouts stops this file compiling.
     */
    public static final int avatar = R.layout.avatar;
    public static final int cover = R.layout.cover;
    public static final int listScreen = R.layout.list_screen;
    public static final int recyclerScreen = R.layout.recycler_screen;
    public static final int tabPager = R.layout.tab_pager;
}

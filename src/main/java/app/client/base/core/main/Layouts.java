package app.client.base.core.main;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class Layouts {
    /**
     * Each id follows R, so a layout file removed from src/main/res makes this class fail to
     * compile.
     */
    public static final int cardItem = R.layout.card_item;
    public static final int containerItem = R.layout.container_item;
    public static final int emptyItem = R.layout.empty_item;
    public static final int footerItem = R.layout.footer_item;
    public static final int listItem = R.layout.list_item;
    public static final int rowItem = R.layout.row_item;
    public static final int screenItem = R.layout.screen_item;
}

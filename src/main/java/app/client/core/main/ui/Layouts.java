package app.client.core.main.ui;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class Layouts {
    public static final int crop = R.layout.crop;
    /**
     * Shares client_detail with LayoutIds.detail, so editing that layout changes both.
     */
    public static final int detail = R.layout.client_detail;
    public static final int image = R.layout.image;
    public static final int scrollDetail = R.layout.scroll_detail;
}

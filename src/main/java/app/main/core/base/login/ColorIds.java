package app.main.core.base.login;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ColorIds {
    /**
     * Color ids, not color values; resolve them through the resources.
     */
    public static final int primaryColor = R.color.primary_color;
    public static final int privacyColor = R.color.privacy_color;
    public static final int textColor = R.color.text_color;
}

package platform.mine.feature.api.ui.res;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class StyleIds {
    /**
     * The same id as R.style.dialog_theme.
     */
    public static final int dialogTheme = R.style.dialog_theme;
}

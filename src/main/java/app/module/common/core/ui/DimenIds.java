/*
 * Holds integer constants for UI code: nine numbered int literals fixed at compile time, plus six
 * aliases of generated R.drawable references for tab icons and selection-state icons.
 */
package app.module.common.core.ui;

import fenbetro.fun.xm.R;

public final class DimenIds {
    public static final int DIMEN_1 = 2131165472;
    public static final int DIMEN_2 = 2131165487;
    public static final int DIMEN_3 = 2131165480;
    public static final int DIMEN_4 = 2131165473;
    public static final int DIMEN_5 = 2131165483;
    public static final int DIMEN_6 = 2131165484;
    public static final int DIMEN_7 = 2131165488;
    public static final int DIMEN_8 = 2131165478;
    public static final int DIMEN_9 = 2131165471;
    /**
     * Unlike the numbered literals above, these six fields take their values from the generated R
     * class when compiled.
     */
    public static final int mainTabIconPrimary = R.drawable.main_tab_icon_primary;
    public static final int mainTabIconSecondary = R.drawable.main_tab_icon_secondary;
    public static final int otherTabIconPrimary = R.drawable.other_tab_icon_primary;
    public static final int otherTabIconSecondary = R.drawable.other_tab_icon_secondary;
    public static final int selectedIcon = R.drawable.selected_icon;
    public static final int unselectedIcon = R.drawable.unselected_icon;
}

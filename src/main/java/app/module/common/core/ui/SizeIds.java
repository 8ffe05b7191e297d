/*
 * Holds nine numbered integer literals and one alias of the generated item_tab_content layout
 * reference; only the alias takes its value from the R class.
 */
package app.module.common.core.ui;

import fenbetro.fun.xm.R;

public final class SizeIds {
    public static final int SIZE_1 = 2131427392;
    public static final int SIZE_2 = 2131427398;
    public static final int SIZE_3 = 2131427395;
    public static final int SIZE_4 = 2131427393;
    public static final int SIZE_5 = 2131427396;
    public static final int SIZE_6 = 2131427397;
    public static final int SIZE_7 = 2131427399;
    public static final int SIZE_8 = 2131427394;
    public static final int SIZE_9 = 2131427391;
    public static final int item_tab_content = R.layout.item_tab_content;
}

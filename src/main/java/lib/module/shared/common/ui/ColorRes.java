package lib.module.shared.common.ui;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ColorRes {
    /**
     * Same value as R.color.empty_text; renaming it in res needs a change here.
     */
    public static final int empty_text = R.color.empty_text;
}

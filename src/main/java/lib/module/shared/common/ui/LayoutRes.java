package lib.module.shared.common.ui;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class LayoutRes {
    /**
     * Same value as R.layout.activity_measure; renaming it in res needs a change here.
     */
    public static final int activity_measure = R.layout.activity_measure;
}

package com.cleaner.phone.booster.app;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ViewIds {
    public static final int skipButton = R.id.divider;
}

package com.cleaner.phone.booster.app;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class AnimIds {
    /**
     * Alias of R.anim.exit_animation; renaming the resource means changing it here.
     */
    public static final int exitAnimation = R.anim.exit_animation;
}

/*
 * Gives short names to the gradient colour ids for the low, medium and high progress levels, one
 * start and one end colour per level. Each field holds the R.color id, not a resolved colour
 * value.
 */
package com.cleaner.phone.booster.app;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ColorIds {
    public static final int highProgressEnd = R.color.high_progress_end;
    public static final int highProgressStart = R.color.high_progress_start;
    public static final int lowProgressEnd = R.color.low_progress_end;
    public static final int lowProgressStart = R.color.low_progress_start;
    public static final int mediumProgressEnd = R.color.medium_progress_end;
    public static final int mediumProgressStart = R.color.medium_progress_start;
}

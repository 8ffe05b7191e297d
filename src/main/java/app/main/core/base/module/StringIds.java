package app.main.core.base.module;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class StringIds {
    /**
     * Format-string ids, not text; the text comes from the resources.
     */
    public static final int bottomUnitFormat = R.string.bottom_unit_format;
    public static final int topUnitFormat = R.string.top_unit_format;
}

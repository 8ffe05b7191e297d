package res.res.app.values;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ResourceLayouts {
    /**
     * The same ids as the R.layout entries they name.
     */
    public static final int activity_distance = R.layout.activity_distance;
    public static final int activity_distance_data = R.layout.activity_distance_data;
}

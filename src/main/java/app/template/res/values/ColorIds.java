package app.template.res.values;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ColorIds {
    public static final int colorMuted = R.layout.color_muted;
}

package lti.app.base.common.main;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ViewIds {
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int title_text = R.id.title_text;
}
